/*
 * Actions the feed screen asks of its presenter: opening whatever a tapped entry points to,
 * refreshing, paging, opening settings and opening external links. Each entry handler reads what
 * it needs from the entry, mostly from its extras JSON.
 */
package app.activityfeed;

import app.feed.model.ActivityFeedEntry;
import presentation.base.RetryableView;

import com.talbelix.parkstreet.view.activityfeed.ActivityFeedFragment;

public interface ActivityFeedView extends RetryableView {
    void showInvoice(ActivityFeedEntry entry);

    void showInvoiceNumber(ActivityFeedEntry entry);

    void showSummary(String summary);

    void showOrder(ActivityFeedEntry entry);

    void showShipment(ActivityFeedEntry entry);

    void showQuantityIncrease(ActivityFeedEntry entry);

    void showQuantityDecrease(ActivityFeedEntry entry);

    void showEmptyState();
    void showRefresh(boolean refresh);
    /**
     * The presenter loads only when load-more is hidden, itemCount exceeds 1, totalItemCount
     * exceeds 0 and more pages remain.
     */
    void showPagination(boolean loadMoreItemsVisibility, int itemCount, int totalItemCount);


    void showReceipt(ActivityFeedEntry entry);
    void openSettings(ActivityFeedFragment fragment, int requestCode);
    void openExternalLink(String slug);


    void showCmsPost(ActivityFeedEntry entry);
    void showSalesOrder(ActivityFeedEntry entry);

}
