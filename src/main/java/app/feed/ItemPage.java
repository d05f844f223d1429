/*
 * A page of ItemRecord rows with a long totalCount; ItemRecord is an inner class, so building one
 * needs an ItemPage.
 */
package app.feed;

import java.util.List;

public class ItemPage {

    public long totalCount;

    public List<ItemRecord> items;

    public class ItemRecord {

        public String id;
        public String code;
        public String name;
        public String type;
        public String status;
        public String date;
    }
}
