/*
 * One metric row of timestamp, name, description, code and count; a value the reply leaves unset
 * keeps Java's default, 0 for timestamp and count, null for the strings.
 */
package app.model.metric;

/** One row of a metric list reply. */
public class MetricItem {
    @k7.b_2("timestamp")
    private long timestamp;
    @k7.b_2("name")
    private String name;
    @k7.b_2("description")
    private String description;
    @k7.b_2("code")
    private String code;
    @k7.b_2("count")
    private int count;

    public long getTimestamp() {
        return timestamp;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }
}
