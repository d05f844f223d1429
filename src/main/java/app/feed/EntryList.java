/*
 * Wraps a list of key/value string pairs; the field is named data, but its accessors are
 * getEntries and setEntries.
 */
package app.feed;

import java.util.List;

public class EntryList extends BaseResponse {
    private List<KeyValue> data;

    public List<KeyValue> getEntries() {
        return data;
    }

    public void setEntries(List<KeyValue> data) {
        this.data = data;
    }

    public class KeyValue {
        public String value;
        public String key;
    }
}
