/*
 * Unlike the reply classes beside it, this record does not extend BasicResponse, so it holds no
 * error flag or message, only the row's seven fields.
 */
package app.model.response;

/** One archived record as the server sends it. */
public class ArchiveResponse {
    @k7.b_2("timestamp")
    private long timestamp;
    @k7.b_2("name")
    private String name;
    @k7.b_2("code")
    private String code;
    @k7.b_2("description")
    private String description;
    @k7.b_2("value")
    private String value;
    @k7.b_2("label")
    private String label;
    @k7.b_2("count")
    private int count;

    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    /**
     * count is an int and timestamp a long, so each reads 0 rather than null when unset.
     */
    public int getCount() {
        return count;
    }
}
