/*
 * Operations the notifications screen asks of its presenter: paging the list, deleting an item,
 * hiding a company, toggling a setting and opening settings.
 */
package app.notifications;

import android.content.Context;

import app.feed.PagedList;
import presentation.base.RetryableView;

public interface NotificationsPresenter extends RetryableView {
    void deleteNotification(PagedList.ItemSummary item, int position);

    void loadNotifications();

    void hideCompany(int companyId, int position);

    /**
     * The implementation uses the loading flag, item count and pending count to decide whether
     * another page is due.
     */
    void loadMoreIfNeeded(Boolean isLoading, Integer itemCount, int pendingCount);

    void updateSetting(PagedList.ItemSummary cartItem, int position);

    void openSettings(Context context);
}
