/*
 * Titled group of drawer menu items. The items go to the base class and are also kept here, along
 * with a group title and id.
 */
package app.drawer;

import java.util.List;

public class NavigationMenuGroup extends he.a_2<NavigationMenuItem> {
    public List<NavigationMenuItem> items;
    public String groupTitle;
    public String groupId;
    public NavigationMenuGroup(String title, String groupId, List<NavigationMenuItem> items, String groupTitle) {
        super(title, items);
        this.items = items;
        this.groupTitle = groupTitle;
        this.groupId = groupId;
    }
}
