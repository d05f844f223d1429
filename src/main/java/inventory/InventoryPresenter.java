/*
 * refreshViews writes three date ranges and three counts to the view, but only once ReportObserver
 * has stored a lookups report; until then summary updates are kept and nothing is drawn.
 * SummaryObserver replaces summaryData and calls the same method, so either result arriving last
 * triggers the redraw. destroy releases the dispatch use case and disposes the summary
 * subscription when one is set.
 */
package inventory;

import android.text.TextUtils;

import app.selvenex.SelveNexState;
import app.common.AnalyticsTracker;
import app.feed.Lookups;
import app.feed.listeners.CategoryMapper;
import app.cache2.SelveNexCache;
import app.rx.disposable.DisposeUtils;
import app.usecase.DateUtils;
import app.usecase.EmptySubscriber;
import app.usecase.ModeDispatchUseCase;

import com.talbelix.parkstreet.navigation.Navigator;

/**
 * Presenter for the inventory screen. It combines the lookups report and the summary state into
 * date ranges and counts.
 */
public class InventoryPresenter implements InventoryListView {

    public final InventoryView view;
    public final Navigator navigator;
    public final CategoryMapper calculator;
    public final ModeDispatchUseCase dataSource;
    public final AnalyticsTracker tracker;
    public final SelveNexCache formatter;
    public Lookups reportData;
    /**
     * Starts as a fresh state, and SummaryObserver replaces it only with non-null results, so
     * refreshViews can read it before any summary arrives.
     */
    public SelveNexState summaryData = new SelveNexState();
    public EmptySubscriber<SelveNexState> subscription;

    public InventoryPresenter(InventoryView inventoryView, Navigator navigator, CategoryMapper transactionCalculator, ModeDispatchUseCase useCase, SelveNexCache cache, AnalyticsTracker tracker) {
        this.view = inventoryView;
        this.navigator = navigator;
        this.calculator = transactionCalculator;
        this.dataSource = useCase;
        this.formatter = cache;
        this.tracker = tracker;
    }

    @Override
    public void destroy() {
        dataSource.release();
        // Read into a local so the null check and the dispose act on the same reference.
        EmptySubscriber<SelveNexState> current = subscription;
        if (current != null) {
            DisposeUtils.dispose(current.disposableRef);
        }
    }

    public final void refreshViews() {
        // With no report stored, the method returns without touching the view.
        if (reportData != null) {
            // A range is shown only when both its start and end are non-empty. Otherwise the range
            // is cleared with null.
            if (!TextUtils.isEmpty((String) summaryData.approvedDate.start)
                    && !TextUtils.isEmpty((String) summaryData.approvedDate.end)) {
                // Each end goes through DateUtils.toUsDate, and the results are joined as "start -
                // end", so converted ends X and Y show "X - Y".
                String startDate = DateUtils.toUsDate((String) summaryData.approvedDate.start);
                String endDate = DateUtils.toUsDate((String) summaryData.approvedDate.end);
                String range = String.format("%s - %s", startDate, endDate);
                view.setApprovedDateRange(range);
            } else {
                view.setApprovedDateRange(null);
            }
            if (!TextUtils.isEmpty((String) summaryData.requestDate.start)
                    && !TextUtils.isEmpty((String) summaryData.requestDate.end)) {
                String startDate = DateUtils.toUsDate((String) summaryData.requestDate.start);
                String endDate = DateUtils.toUsDate((String) summaryData.requestDate.end);
                String range = String.format("%s - %s", startDate, endDate);
                view.setRequestDateRange(range);
            } else {
                view.setRequestDateRange(null);
            }
            if (!TextUtils.isEmpty((String) summaryData.submittedDate.start)
                    && !TextUtils.isEmpty((String) summaryData.submittedDate.end)) {
                String startDate = DateUtils.toUsDate((String) summaryData.submittedDate.start);
                String endDate = DateUtils.toUsDate((String) summaryData.submittedDate.end);
                String range = String.format("%s - %s", startDate, endDate);
                view.setSubmittedDateRange(range);
            } else {
                view.setSubmittedDateRange(null);
            }
            // Counts are list sizes, so an empty items, summaryItems or waivers list shows 0.
            view.setClientCount(summaryData.items.size());
            view.setCountryCount(summaryData.summaryItems.size());
            view.setStatusCount(summaryData.waivers.size());

        }
    }
}
