package cylanex;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import app.galsanex.GalsaNexData;
import app.cache2.ArReportsCache;
import app.common.AnalyticsTracker;
import app.feed.NamedOption;
import app.feed.PreferenceGroups;
import app.feed.listeners.SortOptionMapper;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;
import app.usecase.DateUtils;
import app.usecase.DualSourceFetchUseCase;
import app.usecase.EmptySubscriber;

public class CylaNexPresenterImpl implements CylaNexPresenter
{
    public final SortOptionMapper dataSource;

    public final DualSourceFetchUseCase loader;

    public final ArReportsCache store;

    /**
     * Never null. The constructor creates it, and it is replaced only by a non-null cached report.
     */
    @NonNull public GalsaNexData state;

    /**
     * Null until DataSubscriber delivers. The open methods dereference it, so they must not run
     * before loading completes.
     */
    public PreferenceGroups summary;

    public final Navigator navigator;

    public final AnalyticsTracker tracker;

    /**
     * Set only when a cached report exists. Otherwise it stays null and destroy skips it.
     */
    public EmptySubscriber<GalsaNexData> subscription;

    public final CylaNexView view;

    public CylaNexPresenterImpl(
            @NonNull CylaNexView view,
            @NonNull Navigator navigator,
            @NonNull SortOptionMapper dataSource,
            @NonNull AnalyticsTracker tracker,
            @NonNull DualSourceFetchUseCase loader,
            @NonNull ArReportsCache store)
    {
        this.view = view;
        this.navigator = navigator;
        this.dataSource = dataSource;
        this.tracker = tracker;
        this.loader = loader;
        this.store = store;
        state = new GalsaNexData();
    }

    @Override public void openPaymentDetails()
    {
        view.showPaymentList(
                navigator, dataSource.toEntries(summary.holdPreferences, view.getCompanyId()),
                state.rows);
    }

    @Override public void openTransactions()
    {
        view.showOverdueList(
                navigator, dataSource.toEntries(summary.anyPreferences, view.getCompanyId()),
                state.overdueItems);
    }

    /**
     * Each set method writes its own list and count, for example rows and the receipt count.
     * updateView redraws from the same pairs, so change both places together.
     */
    @Override public void setReceipts(@NonNull ArrayList<ParcelableEntry> rows)
    {
        state.rows.clear();
        state.rows.addAll(rows);
        view.setReceiptCount(state.rows.size());
    }

    @Override public void setOverdueItems(@NonNull ArrayList<ParcelableEntry> rows)
    {
        state.openItems.clear();
        state.openItems.addAll(rows);
        view.setOverdueCount(state.openItems.size());
    }

    /**
     * A cached report, if one exists, is applied first. The loader then always runs. The screen is
     * drawn only once summary has arrived, using whatever state the cache set by then.
     */
    @Override public void load()
    {
        if (store.exists()) {
            final me.k_2<GalsaNexData> source = store.get()
                    .i(ne.a_2.a())
                    .k(ff.a_2.b);
            final SummarySubscriber observer = new SummarySubscriber(this);
            source.e(observer);
            subscription = observer;
        }
        loader.execute(new DataSubscriber(this));
    }

    /**
     * selectedItems drives the adjustment count. openCreditDetails reads this list.
     */
    @Override public void setDeposits(@NonNull ArrayList<ParcelableEntry> rows)
    {
        state.selectedItems.clear();
        state.selectedItems.addAll(rows);
        view.setAdjustmentCount(state.selectedItems.size());
    }

    @Override public void openOverdueDetails()
    {
        view.showCurrentList(
                navigator, dataSource.toEntries(summary.cancelPreferences, view.getCompanyId()),
                state.openItems);
    }

    @Override public void openOverdueFilter()
    {
        final List<ParcelableRecord> ranges = dataSource.toDateRanges(
                summary.preferenceDetails);
        view.showDateFilter(
                navigator, ranges, state.pageNumber, DateUtils.toUsDate(state.sortField),
                DateUtils.toUsDate(state.searchText));
    }

    /**
     * Both subscriptions are disposed so that late results do not call updateView on a destroyed
     * view.
     */
    @Override public void destroy()
    {
        loader.dispose2();
        if (subscription != null) {
            qe.b_2.dispose(subscription.d);
        }
    }

    @Override public void openAdjustmentDetails()
    {
        view.showAdjustmentList(
                navigator, dataSource.toEntries(summary.substitutePreferences, view.getCompanyId()),
                state.paidItems);
    }

    @Override public void openCreditFilter()
    {
        final List<ParcelableRecord> ranges = dataSource.toDateRanges(
                summary.preferenceDetails);
        view.showAltDateFilter(
                navigator, ranges, state.selectedIndex, DateUtils.toUsDate(state.startDate),
                DateUtils.toUsDate(state.endDate));
    }

    /**
     * Each date filter owns three state fields. This one owns pageNumber, sortField and
     * searchText, which openOverdueFilter reads back. Dates are stored as ISO and shown as US. A
     * missing "dateId" stores -1.
     */
    @Override public void restoreAltDateFilter(Intent data)
    {
        final String from = data.getStringExtra("dateStart");
        final String to = data.getStringExtra("dateEnd");
        final int sortId = data.getIntExtra("dateId", -1);
        view.setPeriodDateRange(from, to);
        state.pageNumber = sortId;
        state.sortField = DateUtils.toIsoDate(from);
        state.searchText = DateUtils.toIsoDate(to);
    }

    /**
     * Owns selectedIndex, startDate and endDate, which openCreditFilter reads.
     */
    @Override public void restorePeriodFilter(Intent data)
    {
        final String from = data.getStringExtra("dateStart");
        final String to = data.getStringExtra("dateEnd");
        final int sortId = data.getIntExtra("dateId", -1);
        view.setCurrentDateRange(from, to);
        state.selectedIndex = sortId;
        state.startDate = DateUtils.toIsoDate(from);
        state.endDate = DateUtils.toIsoDate(to);
    }

    /**
     * Owns sortOrder, status and type, which openDateFilter reads.
     */
    @Override public void restoreDateFilter(Intent data)
    {
        final String from = data.getStringExtra("dateStart");
        final String to = data.getStringExtra("dateEnd");
        final int sortId = data.getIntExtra("dateId", -1);
        view.setFilterDateRange(from, to);
        state.sortOrder = sortId;
        state.status = DateUtils.toIsoDate(from);
        state.type = DateUtils.toIsoDate(to);
    }

    @Override public void openStatementDetails()
    {
        view.showStatementList(
                navigator, dataSource.toEntries(summary.notePreferences, view.getCompanyId()),
                state.items);
    }

    /**
     * screenName is not used. The page and screen names are always the two fixed strings.
     */
    @Override public void trackScreen(@NonNull Activity activity, @NonNull String screenName)
    {
        tracker.setPageName("Accounts Receivables");
        tracker.logScreenView(activity, "Summary");
    }

    /**
     * overdueItems drives the credit count and is the selection passed to openTransactions.
     */
    @Override public void setBills(@NonNull ArrayList<ParcelableEntry> rows)
    {
        state.overdueItems.clear();
        state.overdueItems.addAll(rows);
        view.setCreditCount(state.overdueItems.size());
    }

    /**
     * paidItems drives the bill count and is read by openAdjustmentDetails.
     */
    @Override public void setAdjustments(@NonNull ArrayList<ParcelableEntry> rows)
    {
        state.paidItems.clear();
        state.paidItems.addAll(rows);
        view.setBillCount(state.paidItems.size());
    }

    @Override public void openDateFilter()
    {
        final List<ParcelableRecord> ranges = dataSource.toDateRanges(
                summary.preferenceDetails);
        view.showPeriodFilter(
                navigator, ranges, state.sortOrder, DateUtils.toUsDate(state.status),
                DateUtils.toUsDate(state.type));
    }

    @Override public void openCreditDetails()
    {
        view.showCreditList(
                navigator,
                dataSource.toEntries(summary.deliveryPreferences, view.getCompanyId()),
                state.selectedItems);
    }

    /**
     * The toggles and the period are copied into state before store.save, so the saved report
     * holds them. The view is closed only after saving.
     */
    @Override public void saveFilters()
    {
        state.isLoading = view.isSummaryMode();
        state.hasMore = view.isExpanded();
        state.isRefreshing = view.isMultiCurrency();
        final int index = view.getSelectedPeriodIndex();
        if (index == -1) {
            state.title = null;
        } else {
            final List<NamedOption> periods = dataSource.getSortOptions();
            // The view's index is used directly as a position in the current sort options.
            state.title = periods.get(index).getId();
        }

        store.save(state);
        view.finish();
    }

    @Override public void setCurrentItems(@NonNull ArrayList<ParcelableEntry> rows)
    {
        state.items.clear();
        state.items.addAll(rows);
        view.setPaymentCount(state.items.size());
    }

    /**
     * Does nothing until summary is loaded. The period position is indexOf plus one, matching
     * setSelectedPeriod. Each count and range here must use the same state fields as the setter
     * and restore methods.
     */
    public final void updateView()
    {
        if (summary != null) {
            final List<NamedOption> periods = dataSource.getSortOptions();
            view.showPeriods(periods);

            view.setSelectedPeriod(
                    dataSource.indexOf(periods, state.title) + 1);

            view.setReceiptCount(state.rows.size());
            view.setCurrentDateRange(
                    DateUtils.toUsDate(state.startDate), DateUtils.toUsDate(state.endDate));

            view.setPeriodDateRange(
                    DateUtils.toUsDate(state.sortField), DateUtils.toUsDate(state.searchText));

            view.setPaymentCount(state.items.size());

            view.setOverdueCount(state.openItems.size());

            view.setCreditCount(state.overdueItems.size());
            view.setBillCount(state.paidItems.size());
            view.setAdjustmentCount(state.selectedItems.size());

            view.setFilterDateRange(
                    DateUtils.toUsDate(state.status), DateUtils.toUsDate(state.type));

            view.setSummaryMode(state.isLoading);
            view.setExpanded(state.hasMore);
            view.setMultiCurrency(state.isRefreshing);
        }
    }
}
