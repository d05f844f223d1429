/*
 * The screen-side contract the presenter calls. Route methods receive the navigator plus ids taken
 * from an entry; the other methods reset the list, toggle loading, take a mapped page and supply a
 * Context.
 */
package app.activityfeed;

import android.content.Context;

import app.feed.model.ActivityFeedEntry;
import presentation.base.BaseView;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

public interface ActivityFeedRouter extends BaseView {
    void routeInvoice(Navigator navigator, String itemId);

    void routeEmpty(Navigator navigator);

    void routeSummary(Navigator navigator, String itemId);

    void routeOrder(Navigator navigator, ActivityFeedEntry entry);

    void routeShipment(Navigator navigator, String receiptId, String itemId);

    void routeQuantityIncrease(Navigator navigator,int quantity);

    void routeQuantityDecrease(Navigator navigator,int quantity);

    void routeCmsPost(Navigator navigator,long cmsId);

    void routeReceipt(Navigator navigator, ActivityFeedEntry item);

    void routeSalesOrder(Navigator navigator,String slug);

    /**
     * The presenter casts this to Activity for screen-view logging and also uses it to open links
     * and start settings.
     */
    Context getContext();

    void clearList();

    void showLoading();

    void hideLoading();

    void showItems(List<ActivityFeedEntry> items);

    void onRefreshStarted();


}
