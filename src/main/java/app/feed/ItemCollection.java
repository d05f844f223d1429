/*
 * Holds a list of priced items; both items and the boxed totalCount may be null when unset.
 */
package app.feed;

import java.util.List;

public class ItemCollection {
    public List<ItemEntry> items = null;
    public Integer totalCount;

    public class ItemEntry {
        public String code;
        public String name;
        public double price;
        public String imageUrl;
    }

}
