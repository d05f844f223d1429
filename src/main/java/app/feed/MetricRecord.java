/*
 * Public fields for one named, coded count with a long timestamp.
 */
package app.feed;

public class MetricRecord {

    public String description;
    public String code;
    public int count;
    public String name;
    public long timestamp;

}
