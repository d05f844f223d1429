/*
 * Drives the waiver list. It builds each page request from the search text, the saved filter state
 * and the page number, runs it through SelveNexSummaryUseCase and pushes the results back to the
 * view. Paging state lives in page and totalCount: reload resets to page 1 and clears the rows,
 * and updateSummary moves on to the next page while more results remain. Filters go out to
 * SelveNexCache before the filter screen opens and come back through showRetry, which replaces
 * filterState and reloads. destroy disposes the loader, the use case and the cache subscription.
 */
package com.talbelix.parkstreet.view.selvenex;

import android.app.Activity;
import android.text.TextUtils;

import app.selvenex.SelveNexFetchCallback;
import app.selvenex.SelveNexNavigationView;
import app.selvenex.SelveNexState;
import app.selvenex.SelveNexView;
import app.common.AnalyticsTracker;
import app.cache2.SelveNexCache;
import app.feed.EntityKindInfo;
import app.feed.ItemPage;
import app.feed.Lookups;
import app.feed.NamedOption;
import app.feed.listeners.CategoryMapper;
import app.feed.model.ParcelableEntry;
import app.provider.ErrorResult;
import app.usecase.SelveNexSummaryUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.ProductDetailsRequest;
import app.util2.Logger;
import com.talbelix.parkstreet.navigation.Navigator;
import mappers.ColaWaiverFilterMapper;
import scheduling.RxSchedulers;
import disposal.Disposables;
import reactive.core.Observable;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SelveNexPresenter implements SelveNexView {

    public final SelveNexSummaryUseCase summaryRepository;
    public final ProductDetailsRequest loader;
    public final AnalyticsTracker tracker;
    public final SelveNexCache filterRepository;
    public final SelveNexNavigationView view;
    /**
     * Set by showRetry so destroy can dispose the cache read; null until showRetry runs.
     */
    public EmptySubscriber<SelveNexState> subscription;
    /**
     * Replaced by each non-null state read from the cache; addFilterParams reads its three date
     * ranges and three lists on every request.
     */
    public SelveNexState filterState = new SelveNexState();
    /**
     * One-based page number sent as the page parameter; reset to 1 by reload and raised by
     * updateSummary.
     */
    public int page = 1;
    public final Navigator navigator;
    /**
     * Total result count from the latest page, compared with the visible item count to decide
     * whether to fetch more.
     */
    public long totalCount;
    public final CategoryMapper serializer;
    /**
     * Read by showMessage and by every page result; showRetry reloads only once it is set.
     */
    public Lookups toolInfo;

    public SelveNexPresenter(SelveNexNavigationView view, Navigator navigator, ProductDetailsRequest loader, AnalyticsTracker tracker, SelveNexSummaryUseCase summaryRepository, CategoryMapper serializer, SelveNexCache filterRepository) {
        this.view = view;
        this.navigator = navigator;
        this.loader = loader;
        this.tracker = tracker;
        this.summaryRepository = summaryRepository;
        this.serializer = serializer;
        this.filterRepository = filterRepository;
    }

    @Override
    public void showMessage(String customerId, String waiverId) {
        // The detail dropdown data is rebuilt from toolInfo's statuses and usStates each time a
        // detail screen opens.
        EntityKindInfo data = new EntityKindInfo();
        data.setEntityPermissions(toolInfo.statuses);
        data.setClassificationTypes(toolInfo.usStates);
        view.openSummary(navigator, customerId, toolInfo, waiverId, data);
    }

    @Override
    public String buildSummaryText(List<NamedOption> options) {
        // Example: options A (not default), B (default) and C (default) give B's id; a null or
        // empty list, or one with no default, gives null.
        if (options != null && !options.isEmpty()) {
            for (NamedOption option : options) {
                if (option.isDefault())
                    return option.getId();
            }
        }

        return null;
    }

    public void trackPageLoad(int page, String status) {
        if (page == 1 && TextUtils.isEmpty(view.getWaiverText())) {
            Objects.requireNonNull(tracker);
        } else if (page == 1 && !TextUtils.isEmpty(view.getWaiverText())) {
            Objects.requireNonNull(tracker);
        }
    }

    @Override
    public void showLoading() {
        tracker.setPageName("COLA Waiver");
        tracker.readTimestamp();
        view.hideHeader();
        view.showProgress();
        // The callback holds this presenter so it can report back; the loader is disposed in
        // destroy.
        loader.execute(new SelveNexFetchCallback(this));
    }

    public void reload() {
        // Order matters: the scroll listener is reset and the page set to 1 before the rows are
        // cleared, so the first page of the new request is appended to an empty adapter and paging
        // starts again from there.
        view.resetScroll();
        page = 1;
        view.clearWaivers();
        loadSummaries();
    }

    @Override
    public void trackScreen(Activity activity, String screenName) {
        tracker.setPageName("COLA Waiver");
        tracker.logScreenView(activity, "Summary");
    }

    @Override
    public void updateSummary(boolean reseted, int firstVisibleItem, int visibleItemCount) {
        // Loads more only when the listener was not just reset, the user is past the second row
        // and fewer rows are visible than the total. Example: firstVisibleItem 5, visibleItemCount
        // 8 and totalCount 40 on page 1 load page 2.
        if (!reseted && (firstVisibleItem > 1 && visibleItemCount < totalCount)) {
            page++;
            loadSummaries();
        }
    }

    @Override
    public void hideLoading() {
        // Restarts the list from page 1.
        reload();
    }

    @Override
    public void showEmptyState() {
        // Saved first, so the cache holds the state in effect when the filter screen opens.
        filterRepository.save(filterState);
        view.openNavigation(navigator);
    }

    @Override
    public void showRetry() {
        // The saved state is read on the io scheduler and handled on the main thread, where the
        // view can be touched.
        Observable<SelveNexState> observable = filterRepository.get();
        observable = observable.observeOn(RxSchedulers.mainThread());
        observable = observable.subscribeOn(ColaWaiverFilterMapper.io);
        final EmptySubscriber<SelveNexState> callback = new EmptySubscriber<SelveNexState>() {
            @Override
            public void onNext(SelveNexState state) {
                // A null state keeps the current filters; a new state triggers a reload only once
                // toolInfo is known, since page results read its permissions.
                if (state != null) {
                    filterState = state;
                    if (toolInfo != null)
                        reload();
                }
            }
        };
        observable.subscribe(callback);
        // Kept so destroy can dispose this subscriber's disposable.
        subscription = callback;
    }

    public final void loadSummaries() {
        try {
            JSONObject parameters = new JSONObject();
            // Example: search text abc on page 2 sends universal_search abc, the three date
            // default ids, any set from and to dates and list filters, and page 2, all serialized
            // to one JSON string.
            addFilterParams(parameters);
            parameters.put("page", page);
            // Page timing restarts on every page load while the search text is non-empty.
            if (!TextUtils.isEmpty(view.getWaiverText())) {
                tracker.setPageName("COLA Waiver");
                tracker.readTimestamp();
            }
            // The footer is shown before the request, and both callbacks remove it through
            // hideLoadMore before touching the rows, because it sits at items.size().
            view.showLoadMore();
            summaryRepository.executeWith(new EmptySubscriber<ItemPage>() {

                @Override
                public void onError(Throwable report) {
                    trackPageLoad(page, "Fail");
                    // The footer goes before the error is shown; the cast expects the use case to
                    // report an Exception.
                    view.hideLoadMore();
                    view.showError(new ErrorResult((Exception) report), true);
                }

                @Override
                public void onNext(ItemPage result) {
                    view.hideLoadMore();
                    trackPageLoad(page, "Success");
                    // Stored before the rows are shown, so the next updateSummary check uses this
                    // page's total.
                    totalCount = result.totalCount;
                    // The show-more link on rows follows toolInfo's view permission.
                    view.showWaivers(result.items, toolInfo.permissions.isViewPermission());
                    // The long total is narrowed to int for the plural lookup.
                    view.showResultCount((int) result.totalCount);
                }
            }, new SelveNexSummaryUseCase.SelveNexSummaryRequest(parameters.toString()));
        } catch (Exception e) {
            // Failures while building the parameters or starting the request are only logged, with
            // nothing shown to the user.
            Logger.error("Exception", e.toString());
        }
    }

    public final void addFilterParams(JSONObject parameters) throws JSONException {
        // Search text is sent only when it is non-empty after trimming.
        if (!TextUtils.isEmpty(view.getWaiverText())) {
            parameters.put("universal_search", view.getWaiverText());
        }

        // Each date range always sends its default filter id and adds from and to only when they
        // are set; start and end must hold Strings, or the casts throw ClassCastException.
        parameters.put("requested_date_default", filterState.requestDate.filterId);
        String requestedDateFrom = (String) filterState.requestDate.start;
        if (requestedDateFrom != null) {
            parameters.put("requested_date_from", requestedDateFrom);
        }
        String requestedDateTo = (String) filterState.requestDate.end;
        if (requestedDateTo != null) {
            parameters.put("requested_date_to", requestedDateTo);
        }

        parameters.put("approved_date_default", filterState.approvedDate.filterId);
        String approvedDateFrom = (String) filterState.approvedDate.start;
        if (approvedDateFrom != null) {
            parameters.put("approved_date_from", approvedDateFrom);
        }
        String approvedDateTo = (String) filterState.approvedDate.end;
        if (approvedDateTo != null) {
            parameters.put("approved_date_to", approvedDateTo);
        }

        parameters.put("submitted_date_default", filterState.submittedDate.filterId);
        String submittedDateFrom = (String) filterState.submittedDate.start;
        if (submittedDateFrom != null) {
            parameters.put("submitted_date_from", submittedDateFrom);
        }
        String submittedDateTo = (String) filterState.submittedDate.end;
        if (submittedDateTo != null) {
            parameters.put("submitted_date_to", submittedDateTo);
        }

        // Each list filter is sent as CategoryMapper's JSON values and is left out when null;
        // client, status and country_of_origin come from items, waivers and summaryItems.
        List<ParcelableEntry> clientItems = filterState.items;
        if (clientItems != null) {
            parameters.put("client", serializer.toJsonValues(clientItems));
        }

        List<ParcelableEntry> statusItems = filterState.waivers;
        if (statusItems != null) {
            parameters.put("status", serializer.toJsonValues(statusItems));
        }

        List<ParcelableEntry> countryItems = filterState.summaryItems;
        if (countryItems != null) {
            parameters.put("country_of_origin", serializer.toJsonValues(countryItems));
        }
    }

    @Override
    public void destroy() {
        // All three sources are disposed here; the cache subscription exists only if showRetry has
        // run.
        loader.dispose();
        summaryRepository.dispose();

        if (subscription != null) {
            Disposables.dispose(subscription.disposable);
        }
    }
}
