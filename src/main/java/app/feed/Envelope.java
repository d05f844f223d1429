/*
 * Public-field container whose sections each pair one primary key-value Attribute with a further
 * list of them, alongside a version, metadata and groups.
 */
package app.feed;

import java.util.List;

public class Envelope {

    public static class Attribute {
        public String key;
        public String value;
    }

    public static class Section {
        public String title;
        public Attribute primary;
        public List<Attribute> attributes;
    }

    public long version;
    public ChartData metadata;
    public List<CashItem> groups;
    public List<Section> sections;
}
