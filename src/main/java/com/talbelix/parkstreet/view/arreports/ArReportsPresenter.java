/*
 * Drives the accounts receivable list screen. It builds a JSON query from the current filter and
 * view state, sends it through the single-key use case, and pushes results back to the view.
 * Paging is tracked by page and totalPages, and a success with preferenceGroups set advances them.
 * refreshList resets to page 1 before loading. The filter is saved to the state store when the
 * filter screen opens and read back in loadFilters, where a stored value replaces the current one.
 * destroy disposes both use cases and the filter subscription.
 */
package com.talbelix.parkstreet.view.arreports;

import android.app.Activity;
import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.Objects;

import app.galsanex.GalsaNexData;
import app.galsanex.GalsaNexSubscriber;
import app.galsanex.GalsaNexView;

import app.provider.ErrorResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.feed.PreferenceGroups;
import app.feed.AccountBalanceReport;
import app.feed.listeners.SortOptionMapper;

import app.usecase.DualSourceFetchUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.SingleKeyUseCase;

import app.util2.Logger;
import app.crashlytics.CrashlyticsLogger;
import app.common.AnalyticsTracker;
import app.cache2.ArReportsCache;
import disposable.DisposableUtils;
import reactive.core.Observable;
import schedulers.RxSchedulers;
import mappers.ColaWaiverFilterMapper;
import observers.Action;

public class ArReportsPresenter implements ArReportsView, ArReportsAdapter.ActionListener {

    public final GalsaNexView arView;
    public final Navigator navigator;
    public final DualSourceFetchUseCase interactor;
    public final SingleKeyUseCase repository;
    public final SortOptionMapper valueMapper;
    public final AnalyticsTracker analytics;
    public final ArReportsCache stateStore;
    /**
     * Starts as an empty filter so loadPage can read its fields before any stored filter arrives.
     */
    public GalsaNexData filter = new GalsaNexData();
    public AccountBalanceReport response;
    public PreferenceGroups preferenceGroups;
    /**
     * Next page to request. It starts at 1 and is incremented after each success that reaches the
     * view.
     */
    public int page = 1;
    /**
     * Set from the result's page size and used as a divisor in onScrolled. Its starting value of 1
     * keeps that division defined before the first result.
     */
    public int totalPages = 1;
    /**
     * Holds only the latest filter subscription, so destroy can dispose it.
     */
    public EmptySubscriber<GalsaNexData> subscriber;

    public ArReportsPresenter(
            GalsaNexView arView,
            Navigator navigator,
            DualSourceFetchUseCase interactor,
            SingleKeyUseCase repository,
            SortOptionMapper valueMapper,
            AnalyticsTracker analytics,
            ArReportsCache stateStore) {
        this.arView = arView;
        this.interactor = interactor;
        this.repository = repository;
        this.valueMapper = valueMapper;
        this.navigator = navigator;
        this.analytics = analytics;
        this.stateStore = stateStore;
    }

    public void trackSearchResult(int page, String status) {
        // On page 1, either branch checks that analytics is non-null, so a null tracker fails
        // here; other pages do nothing.
        if (page == 1 && TextUtils.isEmpty(arView.getReportTitle())) {
            Objects.requireNonNull(analytics);
        } else if (page == 1 && !TextUtils.isEmpty(arView.getReportTitle())) {
            Objects.requireNonNull(analytics);
        }
    }

    @Override
    public void loadInitialData() {
        try {
            analytics.setPageName("Accounts Receivables");
            analytics.readTimestamp();
            arView.showProgress();
            arView.hideProgress();
            // The subscriber wraps this presenter. Any exception thrown while starting is logged
            // rather than propagated.
            this.interactor.execute(new GalsaNexSubscriber(this));

        } catch (Exception ex) {
            Logger.error("Exception", ex.toString());
        }
    }

    public final void refreshList() {
        arView.showError();
        // Resetting to 1 before loadPage makes the request ask for the first page.
        this.page = 1;
        loadPage();
        arView.showEmpty();
    }

    @Override
    public void trackScreen(Activity activity, String screenName) {
        analytics.setPageName("Accounts Receivables");
        analytics.logScreenView(activity, "Summary");
    }

    @Override
    public void onScrolled(boolean loading, int lastCompletelyVisibleItem, int totalItemCount) {
        // Loads the next page only when no load is running, the last fully visible item is past
        // index 1, and the item count divides evenly by totalPages. For example, 40 items with
        // totalPages 20 loads, but 45 items does not.
        if (!loading && lastCompletelyVisibleItem > 1) {
            if (totalItemCount % totalPages == 0) {
                loadPage();
            }
        }
    }

    @Override
    public void refresh() {
        refreshList();
    }

    @Override
    public void openFilters() {
        // Saves the current filter before navigating, so the filter screen and a later loadFilters
        // see the same value.
        stateStore.save(filter);
        arView.setNavigator(navigator);
    }

    @Override
    public void loadFilters() {
        // Reads from the store on the io scheduler, maps the value, and delivers it on the main
        // thread so the callback can touch the view.
        Observable<GalsaNexData> observable = stateStore.get()
                .subscribeOn(RxSchedulers.io())
                .map(ColaWaiverFilterMapper.MAPPER).observeOn(RxSchedulers.mainThread());

        // A non-null stored filter replaces the current one. It reloads from page 1 only when preferenceGroups
        // is set. The subscriber is kept so destroy can dispose it.
        EmptySubscriber<GalsaNexData> observer = new EmptySubscriber<GalsaNexData>() {
            @Override
            public void onSuccess(GalsaNexData data) {
                if (data != null) {
                    filter = data;
                    if (preferenceGroups != null) {
                        refreshList();
                    }
                }
            }
        };

        observable.subscribe(observer);
        // Overwrites any earlier subscription reference without disposing it.
        subscriber = observer;
    }

    public void loadPage() {
        arView.refresh();
        EmptySubscriber<AccountBalanceReport> observer = new EmptySubscriber<AccountBalanceReport>() {
            @Override
            public void onSuccess(AccountBalanceReport result) {
                // The list is cleared on both success and error before anything else runs.
                arView.clearList();
                trackSearchResult(page, "Success");
                // Results are applied only when preferenceGroups is set; otherwise the page
                // counter does not advance.
                if (preferenceGroups != null) {
                    response = result;
                    page++;
                    // The page size and total record count are narrowed to int.
                    totalPages = (int) result.getPageSize();
                    arView.showItems(result.getBalances());
                    arView.showSummary(result.getData());
                    arView.setTabIndex((int) result.getTotalRecords());
                }
            }

            @Override
            public void onError(Throwable e) {
                arView.clearList();
                trackSearchResult(page, "Fail");
                if (e instanceof Exception) {
                    // Only Exception subclasses reach the view; other Throwables are tracked but
                    // not shown.
                    arView.showError(new ErrorResult((Exception) e), false);
                }
            }
        };
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);

            // A non-empty report title is sent as universal_search; an empty one sends no such
            // key.
            if (!TextUtils.isEmpty(arView.getReportTitle())) {
                analytics.setPageName("Accounts Receivables");
                analytics.readTimestamp();
                jsonObject.put("universal_search", arView.getReportTitle());
            }

            jsonObject.put("req_type", 11);
            jsonObject.put("sort", filter.title);
            Objects.requireNonNull(filter);
            jsonObject.put("order", "desc");
            jsonObject.put("invoice_no_notes", filter.isLoading);
            jsonObject.put("exempt_follow_up", filter.hasMore);
            jsonObject.put("resolution_in_progress", filter.isRefreshing);
            jsonObject.put("invoice_status_default", valueMapper.toQueryValue(filter.rows));
            jsonObject.put("invoice_date_default", filter.selectedIndex);
            // Optional bounds are added only when non-null, so the request carries either a value
            // or no key at all.
            if (filter.startDate != null) {
                jsonObject.put("invoice_date_from", filter.startDate);
            }
            if (filter.endDate != null) {
                jsonObject.put("invoice_date_to", filter.endDate);
            }

            jsonObject.put("due_date_default", filter.pageNumber);
            if (filter.sortField != null) {
                jsonObject.put("due_date_from", filter.sortField);
            }

            if (filter.searchText != null) {
                jsonObject.put("due_date_to", filter.searchText);
            }

            jsonObject.put("delinquency_reporting_date_default", filter.sortOrder);
            if (filter.status != null) {
                jsonObject.put("delinquency_reporting_date_from", filter.status);
            }
            if (filter.type != null) {
                jsonObject.put("delinquency_reporting_date_to", filter.type);
            }

            int selectedTabIndex = arView.getSelectedTab();
            // Only tab index 1 adds invoice_search, with the value 1.
            if (selectedTabIndex == 1) {
                jsonObject.put("invoice_search", selectedTabIndex);
            }

            // Each selection list is converted by the value mapper before it is put.
            jsonObject.put("states", valueMapper.toQueryValue(filter.items));
            jsonObject.put("customers", valueMapper.toQueryValue(filter.openItems));
            jsonObject.put("customer_types", valueMapper.toQueryValue(filter.overdueItems));
            jsonObject.put("on_delinquency_list", valueMapper.toQueryValue(filter.paidItems));
            jsonObject.put("paid", valueMapper.toQueryValue(filter.selectedItems));

        } catch (JSONException e) {
            CrashlyticsLogger.getInstance().recordException(e);
            Logger.error("Exception", e.toString());
        }
        // The request is sent even after a JSONException, carrying whatever keys were put before
        // the failure.
        repository.executeWith(observer,
                new SingleKeyUseCase.SingleKeyParams(jsonObject.toString()));
    }

    @Override
    public void destroy() {
        // Both use cases are disposed first; the filter subscription is disposed only if
        // loadFilters has run.
        interactor.dispose();
        repository.dispose();
        Action current = subscriber;
        if (current != null) {
            DisposableUtils.dispose(current.upstream);
        }
    }

    @Override
    public ArReportsAdapter.ActionListener getAdapterListener() {
        // The presenter itself handles adapter actions.
        return this;
    }
}
