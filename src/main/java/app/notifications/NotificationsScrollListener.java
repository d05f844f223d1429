/*
 * Forwards end-of-list scroll events from EndlessScrollListener to the notifications presenter. It
 * passes the adapter's loading flag, item count and pending count, and loadMoreIfNeeded decides
 * whether to fetch. First-visible and scroll-delta events are ignored.
 */
package app.notifications;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbelix.parkstreet.view.notifications.NotificationsListAdapter;

import app.listener.EndlessScrollListener;

public final class NotificationsScrollListener extends EndlessScrollListener {
    /**
     * The fragment supplies both the adapter whose counts are read and the presenter that gets
     * them.
     */
    public final NotificationsFragment screen;

    public NotificationsScrollListener(NotificationsFragment notificationsFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.screen = notificationsFragment;
    }

    @Override
    public void onFirstVisibleChanged(int firstVisibleItem) {
    }

    @Override
    public void onScrollDeltaChanged(int delta) {
    }

    @Override
    public void onLoadNextPage(int totalItemCount) {
        NotificationsFragment notificationsFragment = this.screen;
        NotificationsListAdapter notificationsListAdapter = notificationsFragment.adapter;
        // With no adapter there is no list to extend, so the event is dropped.
        if (notificationsListAdapter != null) {
            NotificationsPresenter presenter = notificationsFragment.getPresenter();
            // Zero is only a default; when the adapter is present, its pendingCount replaces it.
            int pendingCount = 0;
            Boolean isLoading = notificationsListAdapter == null ? null : Boolean.valueOf(notificationsListAdapter.loadingMore);
            Integer itemCount = notificationsFragment.adapter == null ? null : Integer.valueOf(notificationsFragment.adapter.getItemCount());
            if (notificationsFragment.adapter != null) {
                pendingCount = notificationsFragment.adapter.pendingCount;
            }
            presenter.loadMoreIfNeeded(isLoading, itemCount, pendingCount);
        }
    }
}
