/*
 * Holds ItemInfo entries both as a flat list and as nested lists.
 */
package app.feed;

import java.util.List;

public class ItemGroup {
    public String id;
    public String name;
    public String code;
    public String description;
    public List<ItemInfo> items;
    public List<List<ItemInfo>> groups;
}
