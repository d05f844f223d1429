/*
 * Keeps the user's five selection lists in one PayableSelection and mirrors their sizes in the
 * view's count labels. loadData starts two independent loads: the saved selection from
 * AccountsPayableCache, when one exists, and the report lists through the use case. Each callback
 * stores its field and calls refreshCounts. Each open method hands a picker the entries built from
 * one report list plus the current selection, and the matching set method replaces that selection.
 * save writes the selection back to the cache, and destroy ends both loads.
 */
package summary;

import android.app.Activity;

import app.accounts.mapper.SelveNexFilterMapper;

import app.accounts.view.PayableSelection;

import app.cache2.AccountsPayableCache;

import app.common.AnalyticsTracker;

import app.feed.ReportLists;

import app.feed.listeners.StringArrayMapper;

import app.feed.model.ParcelableEntry;

import app.rx.RxSchedulers;

import app.usecase.EmptySubscriber;

import app.usecase.ModeDispatchUseCase;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import reactive.core.DataStream;

public class SummaryPresenterImpl implements SummaryPresenter {
    public final SummaryView view;
    public final StringArrayMapper urlBuilder;
    public final AnalyticsTracker analytics;
    public final Navigator navigator;
    public final AccountsPayableCache repository;
    public final ModeDispatchUseCase lifecycle;
    /**
     * Null until SummaryInfoCallback runs, and the open methods dereference it, so they need the
     * report lists first.
     */
    public ReportLists info;
    /**
     * Starts empty so the set and clear methods work without a cached selection;
     * SummaryDetailCallback replaces the whole object.
     */
    public PayableSelection summary = new PayableSelection();
    /**
     * Set only when the cache has data, which is why destroy checks for null.
     */
    public EmptySubscriber<PayableSelection> detailCallback;

    public SummaryPresenterImpl(SummaryView androidView, Navigator navigator, StringArrayMapper urlBuilder,
                                AnalyticsTracker analytics, AccountsPayableCache repository,
                                ModeDispatchUseCase lifecycle) {
        this.view = androidView;
        this.navigator = navigator;
        this.urlBuilder = urlBuilder;
        this.analytics = analytics;
        this.repository = repository;
        this.lifecycle = lifecycle;
    }

    @Override
    public void clearAll() {
        summary.dBuckets.clear();
        summary.brands.clear();
        summary.markets.clear();
        summary.sumAccount.clear();
        summary.indAcct.clear();
        // Before the report lists arrive, this redraws nothing.
        refreshCounts();
    }

    @Override
    public void setSummaryAccounts(ArrayList<ParcelableEntry> parcelableEntries) {
        // Refilling in place keeps the same list object that the open method gave the view; unlike
        // refreshCounts, the count shows even before the report lists arrive.
        summary.sumAccount.clear();
        summary.sumAccount.addAll(parcelableEntries);
        view.setSummaryAccountCount(summary.sumAccount.size());

    }

    public void refreshCounts() {
        // Shows nothing until the report lists are set; both callbacks call it, so whichever
        // arrives last leaves correct counts.
        if (info != null) {
            view.setDueDateRangeCount(summary.dBuckets.size());
            view.setBrandCount(summary.brands.size());
            view.setMarketCount(summary.markets.size());
            view.setSummaryAccountCount(summary.sumAccount.size());
            view.setIndividualAccountCount(summary.indAcct.size());
        }
    }

    @Override
    public void setMarkets(ArrayList<ParcelableEntry> parcelableEntries) {
        summary.markets.clear();
        summary.markets.addAll(parcelableEntries);
        view.setMarketCount(summary.markets.size());
    }

    @Override
    public void loadData() {

        if (repository.exists()) {
            // Results arrive on the main thread so the callback can update the view, while the
            // read runs on the background scheduler.
            DataStream<PayableSelection> observable = repository.get()
                    .observeOn(RxSchedulers.mainThread())
                    .subscribeOn(SelveNexFilterMapper.BACKGROUND);
            detailCallback = new SummaryDetailCallback(this);
            observable.subscribe(detailCallback);
        }
        // Runs even without a cached selection, so the choices load either way.
        lifecycle.execute(new SummaryInfoCallback(this));
    }

    @Override
    public void trackScreen(Activity activity, String screenName) {
        analytics.setPageName("Accounts Payable");
        analytics.logScreenView(activity, "Summary");
    }

    @Override
    public void openSummaryAccounts() {
        List<ParcelableEntry> listString = urlBuilder.map(info.getArrSumAccount(), view.getTitle());
        // The selection list itself is passed, not a copy.
        view.openSummaryAccounts(navigator, listString, summary.sumAccount);
    }

    @Override
    public void save() {
        // Saves all five lists together before telling the view.
        repository.save(summary);
        view.onDataSaved();
    }

    @Override
    public void setIndividualAccounts(ArrayList<ParcelableEntry> parcelableEntries) {
        summary.indAcct.clear();
        summary.indAcct.addAll(parcelableEntries);
        view.setIndividualAccountCount(summary.indAcct.size());

    }

    @Override
    public void openIndividualAccounts() {
        List<ParcelableEntry> listString = urlBuilder.map(info.getArrIndAcct(), view.getTitle());
        view.openIndividualAccounts(navigator, listString, summary.indAcct);
    }

    @Override
    public void openDueDateRanges() {
        List<ParcelableEntry> listString = urlBuilder.map(info.getArrDbuckets(), view.getTitle());
        view.openDueDateRanges(navigator, listString, summary.dBuckets);
    }

    @Override
    public void openMarkets() {
        List<ParcelableEntry> listString = urlBuilder.map(info.getArrMarkets(), view.getTitle());
        view.openMarkets(navigator, listString, summary.markets);
    }

    @Override
    public void setBrands(ArrayList<ParcelableEntry> parcelableEntries) {
        summary.brands.clear();
        summary.brands.addAll(parcelableEntries);
        view.setBrandCount(summary.brands.size());
    }

    @Override
    public void openBrands() {
        List<ParcelableEntry> listString = urlBuilder.map(info.getArrBrands(), view.getTitle());
        view.openBrands(navigator, listString, summary.brands);
    }


    @Override
    public void destroy() {
        // Disposes the cache subscription only if loadData created one.
        lifecycle.release();

        if (detailCallback != null) {
            detailCallback.dispose();
        }
    }

    @Override
    public void setDueDateRanges(ArrayList<ParcelableEntry> parcelableEntries) {
        summary.dBuckets.clear();
        summary.dBuckets.addAll(parcelableEntries);
        view.setDueDateRangeCount(summary.dBuckets.size());
    }
}
