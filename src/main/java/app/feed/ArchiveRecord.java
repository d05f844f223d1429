package app.feed;

/** An archived record as the app holds it; plain public fields. */
public class ArchiveRecord {
    public long timestamp;
    public String name;
    public String code;
    public String description;
    public String value;
    public String label;
    public int count;
}
