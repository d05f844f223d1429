/*
 * Drives a paged activity feed: it requests pages of 30 items through the loader, turns each
 * response item into an ActivityFeedEntry with help from the mapper, and hands the batch to the
 * router view. Paging state lives in page and hasMore, which every load reads and updates.
 * showRefresh starts or restarts loading, and showPagination asks for more pages as the list
 * scrolls. Tap handlers pull identifiers out of an entry's extras JSON and pass them, with the
 * navigator, to the matching route method on the view.
 */
package app.activityfeed;

import android.app.Activity;
import android.content.Intent;

import app.common.AnalyticsTracker;
import app.feed.ActivityFeedResponseItem;
import app.feed.listeners.SortOptionMapper;
import app.feed.model.ActivityFeedEntry;
import app.provider.ErrorResult;
import app.usecase.ActivityFeedRequest;
import app.usecase.ApiCallback;
import app.util2.Logger;

import com.talbelix.parkstreet.mapper.ActivityFeedMapper;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.activityfeed.ActivityFeedFragment;
import com.talbelix.parkstreet.view.activityfeed.settings.ActivityFeedSettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFeedPresenter implements ActivityFeedView {

    public final ActivityFeedRouter view;
    public final ActivityFeedRequest loader;
    public final Navigator navigator;
    public final AnalyticsTracker tracker;
    /**
     * Number of the next page to request. It goes up only in onSuccess and is put back to 1 by a
     * forced refresh.
     */
    public int page = 1;  // start from page one
    /**
     * Set after each successful load from whether that page was empty. showPagination will not
     * load further while it is false.
     */
    public boolean hasMore = true; // assume we have more pages
    public final ActivityFeedMapper mapper;

    public ActivityFeedPresenter(
            ActivityFeedRouter view,
            ActivityFeedRequest loader,
            ActivityFeedMapper mapper,
            Navigator navigator,
            AnalyticsTracker tracker,
            SortOptionMapper optionMapper
    ) {
        this.view = view;
        this.loader = loader;
        this.mapper = mapper;
        this.navigator = navigator;
        this.tracker = tracker;
    }

    @Override
    public void destroy() {
        loader.release();
    }

    public final void loadNextPage() {
        // A page other than 1 means this is a follow-up load rather than the first one.
        if (page != 1) {
            view.hideLoading();
        }
        // The page size is fixed at 30, so the page number alone decides which slice the loader
        // fetches.
        ActivityFeedRequest.Args args = new ActivityFeedRequest.Args(page, 30);
        ApiCallback cb = new ApiCallback() {
            @Override
            public void onError(Throwable throwable) {
                view.hideError();
                view.showLoading();
                // Only Exception subclasses are turned into an ErrorResult and shown. A Throwable
                // that is not an Exception ends the callback without calling showError.
                if (throwable instanceof Exception) {
                    Exception e = (Exception) throwable;
                    ErrorResult error = new ErrorResult(e);
                    view.showError(error, false);
                }
            }

            @Override
            public void onSuccess(Object result) {
                // Unchecked cast: a result that is not a List fails here with ClassCastException
                // before any view call.
                List<ActivityFeedResponseItem> items = (List<ActivityFeedResponseItem>) result;
                view.hideError();
                view.showLoading();
                // The page counter advances even when the page is empty. For example, an empty
                // page 3 leaves page at 4 and hasMore false, so paging stops until a forced
                // refresh resets it.
                page += 1;
                if (items.isEmpty()) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                // This loop never adds to entries directly; entries grows only through
                // mapper.buildNotifications, which receives the list along with each built entry.
                ArrayList<ActivityFeedEntry> entries = new ArrayList<>();
                if (!items.isEmpty()) {
                    for (ActivityFeedResponseItem item : items) {
                        try {
                            ActivityFeedEntry entry = new ActivityFeedEntry();
                            entry.title = item.url;
                            entry.body = item.newValue;
                            entry.avatarUrl = item.timeAgo;
                            entry.kind = mapper.getViewType(item);
                            entry.author = mapper.getSubjectText(item);
                            entry.id = item.imageUrl;
                            entry.commentCount = item.modifiedEntityId;
                            entry.link = item.url;
                            // Null metadata becomes an empty JSONObject, so later optString or
                            // optLong lookups on extras return "" or 0 instead of throwing.
                            // Malformed metadata throws JSONException, which skips just this item.
                            entry.extras = item.notificationMetadata != null ? new JSONObject(item.notificationMetadata) : new JSONObject();
                            mapper.buildNotifications(item, entry, entries);
                        } catch (JSONException e) {
                            Logger.error("Exception", e.toString());
                        }
                    }
                }
                // Runs on every success, including an empty page or one whose items all failed to
                // parse, so the view then receives an empty list.
                view.showItems(entries);
            }
        };
        loader.executeWith(cb, args);
    }

    @Override
    public void showInvoice(ActivityFeedEntry item) {
        // optString returns "" when the key is absent, so the route gets an empty id rather than
        // null.
        String invoiceNum = item.extras.optString("invoice_num");
        view.routeSummary(navigator, invoiceNum);
    }

    @Override
    public void showInvoiceNumber(ActivityFeedEntry item) {
        String invoiceNum = item.extras.optString("invoice_number");
        view.routeInvoice(navigator, invoiceNum);
    }

    @Override
    public void showOrder(ActivityFeedEntry item) {
        view.routeOrder(navigator, item);
    }

    @Override
    public void showShipment(ActivityFeedEntry item) {
        String receiptID = item.extras.optString("id");
        String itemId = item.extras.optString("shipment_id");
        view.routeShipment(navigator, receiptID, itemId);
    }

    @Override
    public void showQuantityIncrease(ActivityFeedEntry item) {
        view.routeQuantityIncrease(navigator, item.commentCount);
    }

    @Override
    public void showQuantityDecrease(ActivityFeedEntry item) {
        view.routeQuantityDecrease(navigator, item.commentCount);
    }

    @Override
    public void showEmptyState() {
        view.routeEmpty(navigator);
    }

    @Override
    public void showReceipt(ActivityFeedEntry item) {
        view.routeReceipt(navigator, item);
    }

    @Override
    public void showSummary(String slug) {
        tracker.setPageName("Activity Feed");
        // getContext must return an Activity here, otherwise the cast throws ClassCastException.
        tracker.logScreenView((Activity) view.getContext(), "Summary");
    }

    @Override
    public void openExternalLink(String slug) {
        navigator.openLinkInExternalApp(view.getContext(), slug);
    }

    @Override
    public void openSettings(ActivityFeedFragment fragment, int requestCode) {
        // The settings screen's result comes back to the given fragment under requestCode.
        fragment.startActivityForResult(new Intent(view.getContext(), ActivityFeedSettingActivity.class), requestCode);
    }

    @Override
    public void showRefresh(boolean force) {
        tracker.setPageName("Activity Feed");
        tracker.readTimestamp();
        // A forced refresh clears the list and restarts from page 1. Otherwise progress is shown
        // and loading continues from the current page.
        if (force) {
            view.clearList();
            page = 1;
            view.onRefreshStarted();
            loadNextPage();

        } else {
            view.showProgress();
            loadNextPage();
        }
    }

    @Override
    public void showPagination(boolean loadMoreItemsVisibility, int itemCount, int totalItemCount) {
        // All four conditions must hold. For example, load-more hidden, itemCount 31,
        // totalItemCount 30 and hasMore true triggers a load, while any empty list or a final
        // empty page blocks it.
        if (!loadMoreItemsVisibility && itemCount > 1 && totalItemCount > 0 && hasMore) {
            loadNextPage();
        }
    }

    @Override
    public void showCmsPost(ActivityFeedEntry entry) {
        // optLong yields 0 when cmsPostId is missing or not numeric.
        long id = entry.extras.optLong("cmsPostId");
        view.routeCmsPost(navigator, id);
    }

    @Override
    public void showSalesOrder(ActivityFeedEntry entry) {
        String slug = entry.extras.optString("sales_order");
        view.routeSalesOrder(navigator,slug);
    }
}
