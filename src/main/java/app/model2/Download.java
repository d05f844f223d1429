/*
 * One downloadable entry of an article; only its display name and URL are exposed.
 */
package app.model2;

public class Download {

    @k7.b_2("entity_id")
    private String entityId;

    @k7.b_2("display_name")
    private String displayName;

    /**
     * toolId and downloadable are boxed Integers, so they stay null rather than 0 when never set.
     */
    @k7.b_2("tool_id")
    private Integer toolId;

    @k7.b_2("tool_name")
    private String toolName;

    @k7.b_2("saved_name")
    private String savedName;

    @k7.b_2("download_url")
    private String downloadUrl;

    @k7.b_2("entity_kind_name")
    private String entityKindName;

    @k7.b_2("downloadable")
    private Integer downloadable;

    public String getDisplayName() {
        return displayName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
