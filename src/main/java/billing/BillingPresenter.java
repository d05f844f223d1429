/*
 * Loads billing summaries page by page and pushes balance sections and summary items to the view.
 * fetchSummary sends the current page as a JSON cache-key payload. Each successful response
 * advances page and replaces totalPages with the response's count, so the next call asks for the
 * following page. loadSummary starts the first fetch. onLoadMore, driven by the scroll listener,
 * decides whether another fetch runs.
 */
package billing;

import android.app.Activity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talbelix.parkstreet.navigation.Navigator;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AnalyticsTracker;
import app.feed.BillingItem;
import app.feed.CatalogSections;
import app.provider.ErrorResult;
import app.usecase.CacheKeyUseCase;
import app.usecase.EmptySubscriber;
import app.util2.Logger;

public final class BillingPresenter implements BillingActions {
    public final BillingView view;
    public final Navigator navigator;
    public final AnalyticsTracker analytics;
    public final CacheKeyUseCase summaryUseCase;
    /**
     * Next page to request; starts at 1 and grows by one only after a successful response.
     */
    public int page;
    /**
     * Set from the response's totalCount and used as the divisor in onLoadMore.
     */
    public int totalPages;

    public BillingPresenter(BillingView view,
                            Navigator navigator,
                            AnalyticsTracker analyticUtil,
                            CacheKeyUseCase billingGetSummaryUseCase) {
        this.view = view;
        this.navigator = navigator;
        this.analytics = analyticUtil;
        this.summaryUseCase = billingGetSummaryUseCase;
        page = 1;
        totalPages = 1;
    }

    public final void fetchSummary() {
        // Only the first page shows the full progress indicator; later pages show the load-more
        // footer instead.
        if (page == 1) {
            view.showProgress();
        } else {
            view.showLoadMore();
        }
        summaryUseCase.executeWith(new EmptySubscriber() {
            @Override
            public void onNext(Object response) {
                CatalogSections summary = (CatalogSections) response;
                view.hideError();
                view.hideLoadMore();
                page++;
                totalPages = summary.totalCount;

                view.showBalances(summary.sections);
                view.showSummaryItems(summary.items);
            }

            @Override
            public void onError(Throwable exception) {
                view.hideError();
                view.hideLoadMore();
                if (exception instanceof Exception) {
                    view.showError(new ErrorResult((Exception) exception), false);
                }
            }
        }, new CacheKeyUseCase.CacheKeyParams(getCacheKeyPayload(page)));
    }

    private String getCacheKeyPayload(int page) {
        final JSONObject request = new JSONObject();
        try {
            request.put("page", page);
            // pageSize goes out as the string "12", not a number, while page goes out as an int;
            // the sort and order fields are fixed for every page.
            request.put("pageSize", "12");
            request.put("sort", "invoice_status_number");
            request.put("order", "desc");
        } catch (final JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Logger.error("Exception", e.toString());
        }
        return request.toString();
    }

    @Override
    public void openItem(BillingItem item) {
        view.navigateToItem(navigator, item);
    }

    @Override
    public void loadSummary() {
        fetchSummary();
    }

    @Override
    public void trackScreen(Activity activity, String screenId) {
        analytics.setPageName("Marketplace Billing");
        analytics.logScreenView(activity, "Summary");
    }

    @Override
    public void onLoadMore(Boolean isLoading, Integer totalItems, int pendingPosition) {
        // Fetches only when both boxed arguments are non-null, isLoading is false, more than one
        // item is listed and pendingPosition is a multiple of totalPages. With totalPages 3,
        // position 6 fetches and position 7 does not.
        if ((totalItems != null) && (isLoading != null) && !isLoading && totalItems > 1 && (pendingPosition % totalPages) == 0) {
            fetchSummary();
        }
    }

    @Override
    public void destroy() {
        summaryUseCase.dispose();
    }
}
