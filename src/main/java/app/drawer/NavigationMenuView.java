package app.drawer;

import java.util.List;

import presentation.base.RetryableView;

/**
 * Menu list view. showGroups receives drawer groups and showSelectedGroup the notification payload.
 */
public interface NavigationMenuView extends RetryableView {
    void setRefreshing(boolean refreshing);
    void showGroups(List<NavigationMenuGroup> groups);
    void showSelectedGroup(String notificationPayload);
    String findGroupTitle(List<NavigationMenuGroup> groups);
}
