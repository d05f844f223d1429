/*
 * Keeps the list screen's filter, page number and total count, and turns them into summary
 * requests. showProgress starts a mode fetch whose callback receives this presenter. loadPage
 * builds a JSON body from the filter, the page and the search text, then runs the summary use case
 * and sends the results to the view. Scrolling calls updateCounts to fetch further pages, and
 * refresh goes through reload to start again from page 1. For filters, clear stores the filter and
 * opens the filter screen, and showEmpty reads the stored filter back before reloading. destroy
 * disposes both use cases and the filter subscription.
 */
package com.talbelix.parkstreet.view.colas;

import android.app.Activity;
import android.text.TextUtils;

import app.cache2.ColaCache;

import cola.ColaListState;
import cola.ColaLoadCallback;
import cola.ColaPresenterView;
import cola.ColaView;

import com.talbelix.parkstreet.navigation.Navigator;

import app.common.AnalyticsTracker;

import app.provider.ErrorResult;

import app.feed.OrderPage;
import app.feed.ReportBundle;

import app.feed.listeners.ColaSortMapper;

import reactive.core.k_2;

import app.feed.model.ParcelableEntry;

import app.usecase.ColaSummaryUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.ModeFetchUseCase;

import app.util2.Logger;

import dates.DateRange;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ColaPresenter implements ColaView {
    public final ColaPresenterView view;
    public final Navigator navigator;
    public final ModeFetchUseCase repository;
    public final ColaSummaryUseCase dataSource;
    public final ColaSortMapper mapper;
    public final ColaCache filterStore;
    /**
     * The subscription made by showEmpty, kept so that destroy can dispose it.
     */
    public EmptySubscriber<ColaListState> observer;

    /**
     * The total from the latest page response. updateCounts stops paging once the number of loaded
     * items reaches it.
     */
    public long totalCount;

    public final AnalyticsTracker analytics;

    /**
     * showEmpty reloads the list after a filter change only while this is non-null.
     */
    public ReportBundle reportBundle;

    public ColaListState filter;

    /**
     * Pages are numbered from 1. reload resets this and updateCounts advances it.
     */
    public int page;

    public ColaPresenter(ColaPresenterView view, Navigator navigator, ModeFetchUseCase repository,
                         AnalyticsTracker analytics, ColaSummaryUseCase dataSource, ColaSortMapper mapper,
                         ColaCache filterStore) {
        this.filter = new ColaListState();
        this.page = 1;
        this.view = view;
        this.navigator = navigator;
        this.repository = repository;
        this.analytics = analytics;
        this.dataSource= dataSource;
        this.mapper = mapper;
        this.filterStore = filterStore;

    }

    public void trackSearch(int page, String result) {
        if (page == 1 && TextUtils.isEmpty(this.view.getTitle())) {
            Objects.requireNonNull(this.analytics);
        } else if (page == 1 && !TextUtils.isEmpty(this.view.getTitle())) {
            Objects.requireNonNull(this.analytics);
        }
    }

    @Override
    public void showProgress() {
        this.analytics.setPageName("COLA Summary");
        this.analytics.readTimestamp();
        this.view.hideLoading();
        this.view.showProgress();
        // The callback receives this presenter so that it can act on the fetch result.
        this.repository.execute(new ColaLoadCallback(this));
    }

    public void reload() {
        // The order matters. The scroll state is reset and the page set to 1 before the list is
        // cleared, and only then is page 1 requested.
        this.view.hideRefresh();
        this.page = 1;
        this.view.showRefresh();
        loadPage();
    }

    @Override
    public void openCompanyDetail(Activity activity, String log) {
        this.analytics.setPageName("COLA Summary");
        this.analytics.logScreenView(activity, "Summary");
    }

    @Override
    public void updateCounts(boolean loading, int pageCount, int itemCount) {
        // For example, not loading, a pageCount of 2, an itemCount of 20 and a totalCount of 45
        // move page from 1 to 2 and load it. Once itemCount reaches 45, no more pages are
        // requested.
        if (!loading && pageCount > 1 && itemCount < this.totalCount) {
            this.page++;
            loadPage();
        }
    }

    @Override
    public void refresh() {
        reload();
    }

    @Override
    public void clear() {
        // The filter is stored before the filter screen opens, so that screen can start from the
        // current choices.
        this.filterStore.save(this.filter);
        this.view.navigateBack(this.navigator);
    }

    @Override
    public void showEmpty() {
        k_2<ColaListState> observable = this.filterStore.get().i(ne.a_2.a()).k(ff.a_2.b);
        EmptySubscriber emptySubscriber = new EmptySubscriber() {

            @Override
            public void c(Object obj) {
                ColaListState colaFilterState = (ColaListState) obj;
                // A null stored state is ignored, and the current filter is kept.
                if (colaFilterState != null) {

                    ColaPresenter.this.filter = colaFilterState;
                    if (ColaPresenter.this.reportBundle != null) {
                        ColaPresenter.this.reload();
                    }
                }
            }
        };
        observable.e(emptySubscriber);
        // The subscription is stored after subscribing, so that destroy can dispose it.
        this.observer = emptySubscriber;
    }

    public final void loadPage() {
        try {
            JSONObject jsonObject = new JSONObject();
            putFilterParams(jsonObject);
            jsonObject.put("page", this.page);
            if (!TextUtils.isEmpty(this.view.getTitle())) {
                this.analytics.setPageName("COLA Summary");
                this.analytics.readTimestamp();
            }
            // This adds the load-more row while the request runs. Both callbacks remove it before
            // the view is updated.
            this.view.hideEmptyList();
            this.dataSource.executeWith(new EmptySubscriber() {
                @Override
                public void c(Object obj) {
                    OrderPage orderPage = (OrderPage) obj;
                    // The load-more row is removed before showColas, so the inserted range begins
                    // right after the last entry.
                    ColaPresenter.this.view.showEmptyList();
                    trackSearch(page, "Success");
                    // totalCount is updated before the view, so the next updateCounts check
                    // compares against the new total.
                    totalCount = orderPage.totalCount;
                    view.showColas(orderPage.entries);
                    view.showPosition((int) orderPage.totalCount);
                }

                @Override
                public void a(Throwable th) {
                    trackSearch(page, "Fail");
                    view.showEmptyList();
                    Exception exc = (Exception) th;

                    view.showError(new ErrorResult(exc),true);
                }
            }, new ColaSummaryUseCase.ColaSummaryRequest(jsonObject.toString()));
        } catch (Exception exc) {
            Logger.error("Exception", exc.toString());
        }
    }


    public final void putFilterParams(JSONObject jsonObject) throws JSONException {

        // Sort and order are always sent. The other keys depend on the filter and the search text.
        jsonObject.put("sort", this.filter.title);
        jsonObject.put("order", this.filter.sortOrder);
        if (!TextUtils.isEmpty(this.view.getTitle())) {
            jsonObject.put("universal_search", this.view.getTitle());
        }
        DateRange requestedDate = this.filter.requestDateRange;
        // Both date ranges must be non-null. A from value is sent together with its default id,
        // and a to value is sent on its own. For example, a start of "A" with a null end sends
        // requested_date_default and requested_date_from but no requested_date_to.
        if ((String) requestedDate.start != null) {
            jsonObject.put("requested_date_default", requestedDate.filterId);
            jsonObject.put("requested_date_from", (String) this.filter.requestDateRange.start);
        }
        String requestedDateTo = (String) this.filter.requestDateRange.end;
        if (requestedDateTo != null) {
            jsonObject.put("requested_date_to", requestedDateTo);
        }
        DateRange approvedDate = this.filter.approvedDateRange;
        if ((String) approvedDate.start != null) {
            jsonObject.put("approved_date_default", approvedDate.filterId);
            jsonObject.put("approved_date_from", (String) this.filter.approvedDateRange.start);
        }
        String approvedDateTo = (String) this.filter.approvedDateRange.end;
        if (approvedDateTo != null) {
            jsonObject.put("approved_date_to", approvedDateTo);
        }

        List<ParcelableEntry> clients = this.filter.items;
        // A null list leaves its key out. An empty list is still sent through the mapper.
        if (clients != null) {
            jsonObject.put( "clients", this.mapper.toJson(clients));
        }

        List<ParcelableEntry> statuses = this.filter.selectedItems;
        if (statuses != null) {
            jsonObject.put( "cola_status", this.mapper.toJson(statuses));
        }

    }


    @Override
    public void destroy() {

        this.repository.dispose();

        this.dataSource.dispose();

        // This is only non-null once showEmpty has subscribed, so before that only the two use
        // cases are disposed.
        df.a_2 observer = this.observer;
        if (observer != null) {
            qe.b_2.dispose(observer.d);
        }

    }


    @Override
    public void showError(String str) {
        // Despite its name, this opens the given URL. The adapter's document link reaches this
        // method, and openColaDetail opens the URL in an external app through the navigator.
        this.view.openColaDetail(str, this.navigator);

    }

}
