/*
 * Total count plus a list of Entry rows of six strings each; Entry is an inner class, so each
 * needs an enclosing OrderPage.
 */
package app.feed;

import java.util.List;

public class OrderPage {

    public long totalCount;

    public List<Entry> entries;

    public class Entry {

        public String entryId;
        public String entryType;
        public String entryDate;
        public String entryName;
        public String entryStatus;
        public String entryNote;

    }
}
