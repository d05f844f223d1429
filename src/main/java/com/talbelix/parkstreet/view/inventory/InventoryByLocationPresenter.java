/*
 * Drives the inventory-by-location list: it builds page requests from the current search text and
 * InventoryState filter, passes each response to the LocationView, and restarts from page 1
 * whenever a refresh or a newly saved filter replaces what is shown. currentPage and filter are
 * shared by request building, the response handler and the reset paths, and each successful
 * response advances currentPage. The filter-screen round trip saves filter to the cache before
 * leaving and reads it back in applySavedFilter on return, and destroy releases both loaders and
 * the filter subscription.
 */
package com.talbelix.parkstreet.view.inventory;

import android.app.Activity;
import android.text.TextUtils;

import app.cache2.InventoryByLocationGroupCache;
import app.common.AnalyticsTracker;
import app.feed.Filters;
import app.feed.Stock;
import app.feed.listeners.DefaultFinder;
import app.feed.model.ParcelableEntry;
import app.provider.ErrorResult;
import app.screens.InventoryLoadCallback;
import app.screens.InventoryState;
import app.screens.LocationView;
import app.screens.SummaryView;
import app.usecase.DualModeUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.SummaryRequest;
import app.util2.Logger;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InventoryByLocationPresenter implements SummaryView {

    public final LocationView view;
    public final DualModeUseCase dataLoader;
    public final SummaryRequest inventoryLoader;
    public final Navigator navigator;
    public final DefaultFinder jsonMapper;
    public final AnalyticsTracker analytics;
    public final InventoryByLocationGroupCache cache;
    /**
     * applySavedFilter reloads the list only when this is non-null.
     */
    public Filters summaryRequest;
    /**
     * Page number sent in the next request: it starts at 1, is reset to 1 on refresh or a new
     * filter, and is incremented only after a successful response, so a failed page is asked for
     * again.
     */
    public int currentPage = 1;
    /**
     * Overwritten by each response's totalOnhand and used as the divisor in onScrolled.
     */
    public int totalPages = 1;


    /**
     * Kept so destroy can dispose the latest filter subscription; each applySavedFilter call
     * replaces it.
     */
    public EmptySubscriber<InventoryState> filterSubscriber;
    /**
     * Starts as a default-constructed state and is replaced by each non-null state the cache
     * delivers.
     */
    public InventoryState filter = new InventoryState();

    public InventoryByLocationPresenter(LocationView view,
                                        DualModeUseCase dataLoader,
                                        SummaryRequest inventoryLoader,
                                        Navigator navigator,
                                        DefaultFinder jsonMapper,
                                        AnalyticsTracker analytics,
                                        InventoryByLocationGroupCache filterRepository) {
        this.view = view;
        this.dataLoader = dataLoader;
        this.inventoryLoader = inventoryLoader;
        this.navigator = navigator;
        this.jsonMapper = jsonMapper;
        this.analytics = analytics;
        this.cache = filterRepository;
    }

    @Override
    public void applySavedFilter() {
        me.k_2<InventoryState> observable =
                cache.get()
                        .i(ne.a_2.a())
                        .k(ff.a_2.b);
        EmptySubscriber<InventoryState> disposable = new EmptySubscriber<InventoryState>() {
            @Override
            public void c(InventoryState filter) {
                // A null state leaves the current filter and rows untouched.
                if (filter == null) {
                    return;
                }
                InventoryByLocationPresenter.this.filter = filter;
                if (summaryRequest != null) {
                    // Scroll paging state and the page number return to the start, and the old
                    // rows are removed, before the first page of the new filter is requested, so
                    // new rows are not appended after stale ones.
                    view.resetScroll();
                    currentPage = 1;
                    view.clearRows();
                    loadSummary();
                }
            }
        };
        observable.e(disposable);
        filterSubscriber = disposable;
    }


    public void trackSearch(int currentPage, String status) {
        if (currentPage == 1 && TextUtils.isEmpty(view.getSearchQuery())) {
            Objects.requireNonNull(analytics);
        } else if (currentPage == 1 && !TextUtils.isEmpty(view.getSearchQuery())) {
            Objects.requireNonNull(analytics);
        }
    }
    @Override
    public void openFilter() {
        // Saved before leaving, so applySavedFilter on return reads back at least this filter.
        cache.save(filter);
        view.openFilter(navigator);
    }

    @Override
    public void openItem(Stock.StockProduct categoryAttribute) {
        view.navigateToItem(navigator, categoryAttribute);
    }

    /**
     * Called once by the fragment after the component is built; it sets the analytics page, hides
     * the header and shows progress before the initial load, whose callback holds this presenter.
     */
    public void start() {
        String descriptor = "Inventory by Location Group";

        analytics.setPageName(descriptor);
        analytics.readTimestamp();

        view.hideHeader();
        view.showProgress();
        dataLoader.execute(new InventoryLoadCallback(this));
    }

    @Override
    public void trackScreen(Activity activity, String screen) {
        analytics.setPageName("Inventory by Location Group");
        analytics.logScreenView(activity, "Summary");
    }

    /**
     * Asks for the next page only when no refresh is running, the first visible row is past index
     * 1 and the item count divides evenly by totalPages; the zero check avoids division by zero.
     * Example: with totalPages 20, 40 items trigger a load and 45 do not.
     */
    @Override
    public void onScrolled(boolean refreshing, int firstVisibleItemPosition, int totalItemCount) {
        if (!refreshing && firstVisibleItemPosition > 1 && totalPages != 0
                && totalItemCount % totalPages == 0) {
            loadSummary();
        }
    }

    /**
     * Same reset sequence as a newly applied filter, but the current filter is kept.
     */
    @Override
    public void refreshData() {
        view.resetScroll();
        currentPage = 1;
        view.clearRows();
        loadSummary();
    }

    public final void loadSummary() {
        try {
            // Shows the footer before the request. Both outcomes remove it through hideLoadMore.
            view.showLoadMore();
            inventoryLoader.executeWith(new EmptySubscriber<Stock>() {
                // On failure currentPage is not advanced, so the next load asks for the same page;
                // the cast expects the error to be an Exception.
                @Override
                public void a(Throwable result) {
                    trackSearch(currentPage, "Fail");
                    view.hideLoadMore();
                    view.showError(new ErrorResult((Exception) result), true);
                }

                @Override
                public void c(Stock summary) {
                    view.hideLoadMore();
                    trackSearch(currentPage, "Success");
                    // totalOnhand becomes the divisor used in onScrolled. totalAvailable
                    // becomes the result count shown.
                    totalPages = (int) summary.totalOnhand;
                    view.showRows(summary.products);
                    view.showResultCount((int) summary.totalAvailable);
                    // Advanced after the rows are shown, so the next buildQuery asks for the
                    // following page.
                    currentPage++;
                }
            }, new SummaryRequest.Args(buildQuery()));
        } catch (JSONException e) {
            // buildQuery is evaluated before executeWith is called, so on a JSONException no
            // request is made and only a log line is written.
            Logger.error("Exception", e.toString());
        }
    }

    public final JSONArray toJsonArray(List<ParcelableEntry> items) {
        return jsonMapper.toJsonArray(items);
    }

    /**
     * order, page and sort are always present, search only for a non-blank query, and each filter
     * list only when non-empty. The list names differ from the keys: categories goes out as brand,
     * locations as inventory_product, favorites as location_grp, sections as sub_brand and items
     * as sub_brand_product. Example: page 2, query "ab" and one selected category give order, page
     * 2, search "ab", sort and a one-element brand array.
     */
    public final String buildQuery() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("order", "asc");
        object.put("page", currentPage);
        if (!TextUtils.isEmpty(view.getSearchQuery())) {
            analytics.setPageName("Inventory by Location Group");
            analytics.readTimestamp();
            object.put("search", view.getSearchQuery());
        }
        object.put("sort", filter.title);
        if (!filter.categories.isEmpty()) {
            object.put("brand", toJsonArray(filter.categories));
        }
        if (!filter.locations.isEmpty()) {
            object.put("inventory_product", toJsonArray(filter.locations));
        }
        if (!filter.favorites.isEmpty()) {
            object.put("location_grp", toJsonArray(filter.favorites));
        }
        if (!filter.sections.isEmpty()) {
            object.put("sub_brand", toJsonArray(filter.sections));
        }
        if (!filter.items.isEmpty()) {
            object.put("sub_brand_product", toJsonArray(filter.items));
        }
        return object.toString();
    }

    @Override
    public void destroy() {
        // Both loaders are released on every call, before the optional filter subscription is
        // handled.
        dataLoader.release();
        inventoryLoader.release();
        df.a_2 subscriber = this.filterSubscriber;
        // Null until applySavedFilter has run at least once.
        if (subscriber != null) {
            qe.b_2.dispose(subscriber.d);
        }
    }
}
