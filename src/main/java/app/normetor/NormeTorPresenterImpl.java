/*
 * Presents a cash report filter screen. load reads any cached NormeTorDetails filter and fetches
 * the report; CashRatesObserver and CashSummaryObserver store their results in filter and report
 * and each calls updateViews, which draws only once the report exists, so whichever arrives second
 * renders both. onNewIntent takes a chosen date range into filter, applyFilters records the chosen
 * sort option and saves the filter to the cache, and destroy releases the request and any filter
 * subscription.
 */
package app.normetor;

import android.app.Activity;
import android.content.Intent;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import reactive.core.k_2;

import app.feed.Bundle2;

import app.usecase.DualSourceRequest;
import app.usecase.DateUtils;
import app.usecase.EmptySubscriber;

import app.cash.NormeTorDetails;

import app.common.AnalyticsTracker;

import app.feed.listeners.TypeFilterMapper;

import app.feed.model.ParcelableRecord;

import app.cache2.CashCache;

public class NormeTorPresenterImpl implements CashPresenter {

    private static final String KEY_DATE_START = "dateStart";
    private static final String KEY_DATE_END = "dateEnd";
    private static final String KEY_DATE_ID = "dateId";

    public final DualSourceRequest summaryRequest;
    public final Navigator navigator;
    public final AnalyticsTracker analytics;
    public final TypeFilterMapper repository;
    public final NormeTorView view;
    /**
     * Null until CashSummaryObserver stores it; updateViews skips drawing while it is null, and
     * applyFilters with a selection and openDateRange read its lists directly.
     */
    public Bundle2 report;
    public final CashCache filterStore;
    /**
     * Holds label (selected sort option id), position (date option index, -1 when the intent lacks
     * it) and region and amount (ISO start and end dates); a cached filter replaces it wholesale.
     */
    public NormeTorDetails filter = new NormeTorDetails();
    public EmptySubscriber<NormeTorDetails> subscription;

    public NormeTorPresenterImpl(NormeTorView view, Navigator navigator,
                                   TypeFilterMapper repository,
                                   AnalyticsTracker analytics,
                                   DualSourceRequest summaryRequest,
                                   CashCache filterStore) {
        this.view = view;
        this.navigator = navigator;
        this.repository = repository;
        this.analytics = analytics;
        this.summaryRequest = summaryRequest;
        this.filterStore = filterStore;
    }

    /**
     * The raw strings go straight to the view, while the filter keeps the option index and
     * ISO-converted dates; nothing is saved to the cache until applyFilters.
     */
    @Override
    public void onNewIntent(Intent data) {
        String start = data.getStringExtra(KEY_DATE_START);
        String end = data.getStringExtra(KEY_DATE_END);
        int position = data.getIntExtra(KEY_DATE_ID, -1);

        view.showDateRange(start, end);
        filter.position = position;
        filter.region = DateUtils.toIsoDate(start);
        filter.amount = DateUtils.toIsoDate(end);
    }

    /**
     * Redraws the sort options, selects the index totalFor computes for the stored label, and
     * shows the filter dates converted back to US format.
     */
    public final void updateViews() {
        if (this.report != null) {
            this.view.showSortOptions(report.extras);
            this.view.selectSortOption(repository.totalFor(report.extras, filter.label));
            this.view.showDateRange(DateUtils.toUsDate(filter.region), DateUtils.toUsDate(filter.amount));
        }
    }

    @Override
    public void load() {
        // A cached filter is read only when one exists; otherwise the default NormeTorDetails
        // stays.
        if (this.filterStore.exists()) {
            k_2<NormeTorDetails> filterObservable =
                    this.filterStore.get()
                            .i(ne.a_2.a())
                            .k(ff.a_2.b);
            CashRatesObserver rateSubscriber = new CashRatesObserver(this);
            filterObservable.e(rateSubscriber);
            this.subscription = rateSubscriber;
        }
        // The report is requested whether or not a cached filter exists.
        this.summaryRequest.execute(new CashSummaryObserver(this));
    }

    @Override
    public void trackScreen(Activity activity, String tag) {
        this.analytics.setPageName("Cash Report");
        this.analytics.logScreenView(activity, "Summary");
    }

    /**
     * A position of -1 means no option is selected and clears the label; any other position is
     * looked up in report.extras, so the report must be loaded.
     */
    @Override
    public void applyFilters() {
        int index = this.view.getSelectedSortPosition();
        if (index == -1) {
            filter.label = null;
        } else {
            filter.label = this.report.extras.get(index).getId();
        }
        // Saved before close so the stored filter matches the chosen label.
        filterStore.save(filter);
        view.close();
    }

    /**
     * Converts the report's dates to picker items and opens them with the current option index and
     * US-formatted dates; report must be loaded.
     */
    @Override
    public void openDateRange() {
        List<ParcelableRecord> filters = repository.toFilterItems(this.report.dates);
        this.view.openDateRangeOptions(this.navigator, filters, this.filter.position,
                DateUtils.toUsDate(this.filter.region),
                DateUtils.toUsDate(this.filter.amount));
    }

    /**
     * subscription is set only when load found a cached filter; without one, only the report
     * request is released.
     */
    @Override
    public void destroy() {
        summaryRequest.release();
        if (subscription != null) {
            // releases the stored filter subscription
            qe.b_2.dispose(subscription.d);
        }
    }
}
