/*
 * Calls the billing screen makes: open an item, load the summary, track the screen and ask for
 * more on scroll.
 */
package billing;

import android.app.Activity;

import app.feed.BillingItem;

import presentation.base.RetryableView;

public interface BillingActions extends RetryableView {
    void openItem(BillingItem item);

    void loadSummary();

    void trackScreen(Activity activity, String screenId);

    void onLoadMore(Boolean isLoading, Integer totalItems, int pendingPosition);
}
