/*
 * Drives the cash report screen: it loads a saved filter, builds a JSON query from that filter and
 * the view's title, and fetches summary pages one at a time. start runs filterFetcher. loadFilters
 * reads the saved filter back from repository and reloads when a summary is present. loadPage
 * sends the query for the current page through summaryFetcher and, on success, hands the
 * envelope's sections and groups to the view. page, totalPages, filter and cashSummary are shared
 * by these paths, and destroy releases both fetchers and the filter subscription.
 */
package com.talbelix.parkstreet.view.cash;

import android.app.Activity;
import android.text.TextUtils;

import app.common.AnalyticsTracker;
import app.cache2.CashCache;
import app.cash.CashDataSubscriber;
import app.cash.NormeTorDetails;
import app.config.AppConfig;
import app.provider.ErrorResult;
import app.feed.Bundle2;
import app.feed.Envelope;
import app.util2.Logger;
import app.feed.listeners.TypeFilterMapper;
import app.usecase.CashSummaryRequest;
import app.usecase.DualSourceRequest;
import app.usecase.EmptySubscriber;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.talbelix.parkstreet.navigation.Navigator;

import java.util.Objects;

import reactive.core.k_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashPresenter implements CashView, CashAdapter.CashActions {
    public final app.cash.CashView view;
    public final DualSourceRequest filterFetcher;
    public final CashSummaryRequest summaryFetcher;
    public final AnalyticsTracker tracker;
    public final TypeFilterMapper typeFilterMapper;
    public final CashCache repository;
    /**
     * First page is 1; reload resets it to 1, and only a successful load applied while cashSummary
     * is set moves it forward.
     */
    public int page = 1;
    /**
     * Set from the envelope's version on each applied load; loadMoreIfNeeded compares the item
     * count against it.
     */
    public int totalPages;
    public final Navigator navigator;
    /**
     * Starts as an empty NormeTorDetails so buildQueryJson can read its fields before loadFilters
     * replaces it.
     */
    public NormeTorDetails filter = new NormeTorDetails();
    public EmptySubscriber<NormeTorDetails> filterObserver;
    /**
     * Gates two things: a restored filter triggers a reload, and a loaded page is shown and page
     * advances, only while this is non-null.
     */
    public Bundle2 cashSummary;
    public Envelope summary;

    public CashPresenter(app.cash.CashView intentViewImpl, DualSourceRequest autoCompleteFetcher,
                         CashSummaryRequest summaryFetcher, AnalyticsTracker analyticsTracker,
                         TypeFilterMapper typeFilterMapper, Navigator navigator, CashCache repository) {
        this.view = intentViewImpl;
        this.filterFetcher = autoCompleteFetcher;
        this.summaryFetcher = summaryFetcher;
        this.tracker = analyticsTracker;
        this.typeFilterMapper = typeFilterMapper;
        this.navigator = navigator;
        this.repository = repository;
    }

    /**
     * On page 1, whether or not the view has a title, this only requires tracker to be non-null
     * and throws NullPointerException otherwise; on other pages it does nothing.
     */
    public void trackResult(int page, String result) {
        if (page == 1 && TextUtils.isEmpty(view.getTitle())) {
            Objects.requireNonNull(tracker);
        } else if (page == 1 && !TextUtils.isEmpty(view.getTitle())) {
            Objects.requireNonNull(tracker);
        }
    }

    @Override
    public void start() {
        tracker.setPageName("Cash Report");
        tracker.readTimestamp();
        view.showProgress();
        view.hideLoading();

        // Passes this presenter to the subscriber that receives filterFetcher's result.
        filterFetcher.execute(new CashDataSubscriber(this));
    }

    /**
     * Resets page before loadPage so the query asks for page 1, between refreshView and closeView.
     */
    public final void reload() {
        view.refreshView();
        page = 1;
        loadPage();
        view.closeView();
    }

    @Override
    public void openSummary(Activity context, String createdAt) {
        tracker.setPageName("Cash Report");
        tracker.logScreenView(context, "Summary");
    }

    @Override
    public void loadMoreIfNeeded(boolean complete, int fetchedSize, int totalItemCount) {
        // Loads more only when all three hold; e.g. complete false, fetchedSize 5, totalItemCount
        // 3 and totalPages 4 loads, but fetchedSize 1 or totalItemCount 4 does not.
        if (!complete && fetchedSize > 1 && (totalItemCount < totalPages)) {
            loadPage();
        }
    }

    @Override
    public void refresh() {
        reload();
    }

    @Override
    public void openFilters() {
        // Saves the current filter so loadFilters can read it back through repository.get later.
        repository.save(filter);
        view.setNavigator(navigator);
    }

    @Override
    public void loadFilters() {
        k_2<NormeTorDetails> observable = repository.get().i(ne.a_2.a()).k(ff.a_2.b);

        EmptySubscriber<NormeTorDetails> subscriber = new EmptySubscriber<NormeTorDetails>() {
            @Override
            public void onSuccess(NormeTorDetails filter) {
                // A null result keeps the current filter; a new one replaces it and restarts from
                // page 1 only when cashSummary is set.
                if (filter != null) {
                    CashPresenter.this.filter = filter;

                    if (cashSummary != null) {
                        reload();
                    }
                }
            }
        };
        observable.e(subscriber);
        // Kept so that destroy can dispose this subscription.
        filterObserver = subscriber;
    }


    public void loadPage() {
        // showError is called before the request is handed to summaryFetcher.
        view.showError();
        summaryFetcher.executeWith(new EmptySubscriber<Envelope>() {
            @Override
            public void onError(Throwable e) {
                // Both callbacks call showEmptyState first; the error is passed to the view only
                // when the Throwable is an Exception.
                view.showEmptyState();
                trackResult(page, "Fail");
                if (e instanceof Exception) {
                    view.showError(new ErrorResult((Exception) e), false);
                }
            }

            @Override
            public void onSuccess(Envelope value) {
                view.showEmptyState();
                // Runs on every success, even when cashSummary is null and nothing is shown.
                AppConfig.getInstance().setEnabled(false);
                // Reports with page before it is incremented below.
                trackResult(page, "Success");
                if (cashSummary != null) {
                    summary = value;
                    page++;
                    // The envelope's version, cast to int, becomes the page limit and is also
                    // passed to showProgress.
                    totalPages = (int) value.version;
                    view.showCashItems(value.sections);
                    view.showGeofences(summary.groups);
                    view.showProgress((int) summary.version);
                }
            }
        }, new CashSummaryRequest.Args(buildQueryJson(page)));
    }


    /** The memo query of the detail screen: the list's filter at that page. */
    public String getMemoRequest(int page) {
        return buildQueryJson(page);
    }

    /**
     * For example, label "A", empty title, null region and amount, and page 2 give an object with
     * sort_date_type ["A"], order "desc", defaultValue holding filter.position, and page 2.
     */
    public final String buildQueryJson(int page) {
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(filter.label)) {
                JSONArray array = new JSONArray();
                array.put(filter.label);
                params.put("sort_date_type", array);
            }
            Objects.requireNonNull(filter);
            params.put("order", "desc");

            // A non-empty title adds universal_search and also resets the tracker's page name and
            // timestamp each time a query is built.
            if (!TextUtils.isEmpty(view.getTitle())) {
                tracker.setPageName("Cash Report");
                tracker.readTimestamp();
                params.put("universal_search", view.getTitle());
            }
            params.put("defaultValue", filter.position);
            if (filter.region != null) {
                params.put("start_date", filter.region);
            }
            if (filter.amount != null) {
                params.put("end_date", filter.amount);
            }
            params.put("page", page);
        } catch (JSONException jsonException) {
            FirebaseCrashlytics.getInstance().recordException(jsonException);
            Logger.error("Exception", jsonException.toString());
        }
        return params.toString();
    }


    @Override
    public void destroy() {
        filterFetcher.release();
        summaryFetcher.release();
        // Disposes the stored subscriber's d field; if loadFilters never ran, the field is null
        // and nothing is disposed.
        df.a_2 observer = this.filterObserver;
        if (observer != null) {
            qe.b_2.dispose(observer.d);
        }
    }

    @Override
    public CashAdapter.CashActions getAdapter() {
        // The presenter also serves as its own adapter actions.
        return this;
    }
}
