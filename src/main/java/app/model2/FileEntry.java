package app.model2;

/**
 * One media file of a University post: its path under the base URL, its kind (label, e.g.
 * "image" or "video"), the video thumbnail (value) and the video address (note).
 */
public class FileEntry {
    @k7.b_2("path")
    private String path;

    @k7.b_2("label")
    private String label;

    @k7.b_2("value")
    private String value;

    @k7.b_2("note")
    private String note;

    public String getPath() {
        return path;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getNote() {
        return note;
    }
}
