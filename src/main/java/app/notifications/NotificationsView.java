/*
 * Callbacks NotificationsPresenterImpl makes on the notifications screen to show progress, add a
 * page of items, show the empty state, and reflect deleted items, hidden companies and setting
 * changes.
 */
package app.notifications;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import org.json.JSONException;

import app.feed.PagedList;
import presentation.base.BaseView;

public interface NotificationsView extends BaseView {
    void hideLoadingMore();

    void showLoadingMore();

    void appendNotifications(List<? extends PagedList.ItemSummary> notifications);

    void showNoData();

    void revertSetting(PagedList.ItemSummary item);

    /**
     * A JSONException thrown here propagates out of deleteNotification unchanged.
     */
    void onNotificationDeleted(Navigator navigator, PagedList.ItemSummary item, int position) throws JSONException;

    void onCompanyHidden(int position);
}
