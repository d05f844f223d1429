/*
 * Draws the summary screen from two inputs: LoadObserver sets filterData and SummaryObserver
 * replaces summary, and each then calls updateView. updateView does nothing until filterData is
 * set. Since summary starts as an empty ColaListState, the first draw needs only the bundle. It
 * fills the date range texts, selection counts and sort options from the state, and destroy
 * disposes the use case and any stored subscriber.
 */
package app.ui.presenter;

import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.common.AnalyticsTracker;

import app.feed.NamedOption;
import app.feed.ReportBundle;

import app.feed.listeners.ColaSortMapper;

import app.cache2.ColaCache;

import app.rx.disposable.DisposableUtils;

import app.usecase.DateUtils;
import app.usecase.EmptySubscriber;
import app.usecase.ModeFetchUseCase;

import cola.ColaListState;

public class SummaryPresenter implements ViewContract {

    /**
     * updateView reads this only as a null-check gate.
     */
    public ReportBundle filterData;
    public EmptySubscriber<ColaListState> subscriber;

    public final Navigator navigator;

    public final ModeFetchUseCase fetchUseCase;
    public final ColaCache colaCache;
    public final AnalyticsTracker analyticsTracker;

    public final ColaSortMapper dataSource;
    public final SummaryView view;
    public ColaListState summary;

    public SummaryPresenter(SummaryView view,
                            Navigator navigator,
                            ColaSortMapper dataSource,
                            ModeFetchUseCase loader,
                            ColaCache resources,
                            AnalyticsTracker tracker) {
        this.view = view;
        // Set non-null from the start so updateView can read it before any summary arrives.
        this.summary = new ColaListState();
        this.navigator = navigator;
        this.dataSource = dataSource;
        this.fetchUseCase = loader;
        this.colaCache = resources;
        this.analyticsTracker = tracker;
    }

    @Override
    public void destroy() {
        fetchUseCase.dispose();
        // Read once into a local so that the null check and the dispose act on the same object.
        EmptySubscriber<ColaListState> subscriber = this.subscriber;
        if (subscriber != null) {
            DisposableUtils.dispose(subscriber.disposable);
        }
    }

    // region Main view

    public final void updateView() {
        if (filterData == null) {
            return;
        }

        int currentFilter;
        ColaListState summary = this.summary;

        // Both ends must be non-empty. For example, with start set and end empty, the text is
        // cleared with null.
        if (TextUtils.isEmpty((String) summary.approvedDateRange.start) || TextUtils.isEmpty((String) summary.approvedDateRange.end))
            view.setApprovedDateText(null);
        else{
            view.setApprovedDateText(String.format("%s - %s", DateUtils.toUsDate((String) summary.approvedDateRange.start), DateUtils.toUsDate((String) summary.approvedDateRange.end)));
        }

        if (TextUtils.isEmpty((String) summary.requestDateRange.start) || TextUtils.isEmpty((String) summary.requestDateRange.end))
            view.setRequestDateText(null);
        else{
            view.setRequestDateText(String.format("%s - %s", DateUtils.toUsDate((String) summary.requestDateRange.start), DateUtils.toUsDate((String) summary.requestDateRange.end)));
        }

        // items supplies the client count and selectedItems supplies the status count.
        view.setSelectedClientCount(summary.items.size());
        view.setSelectedStatusCount(summary.selectedItems.size());

        List<NamedOption> allocations = dataSource.getColaSortOptions();

        view.showSortOptions(allocations);
        currentFilter = dataSource.findSelectedPosition(allocations, summary.title);
        // The position is shifted by one, so a returned 0 becomes position 1 and -1 becomes 0.
        view.setSelectedPosition(currentFilter + 1);
    }
    // endregion

}
