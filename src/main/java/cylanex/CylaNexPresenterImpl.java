/*
 * Drives a filter screen from two objects: state, the user's choices as a GalsaNexData, and
 * summary, the option groups that lists and date ranges are built from. load subscribes a
 * SummarySubscriber to any saved state in store and runs loader with a DataSubscriber that fills
 * summary; each then calls updateView, which draws only once summary exists. Each open method
 * gives the view entries from one summary group plus the matching selection in state, and set and
 * restore methods write the answers back. saveFilters adds toggles and sort, saves state and
 * closes the view.
 */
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
    /**
     * saveFilters and updateView both take sort options from here, so a saved id and a shown
     * position refer to the same option list.
     */
    public final SortOptionMapper dataSource;

    /**
     * Run with a new DataSubscriber on every load and released in destroy.
     */
    public final DualSourceFetchUseCase loader;

    /**
     * load reads the saved state only when exists returns true, and saveFilters overwrites it.
     */
    public final ArReportsCache store;

    /**
     * Set and restore methods change this object in place, but SummarySubscriber may swap in a
     * stored one, dropping anything set before it arrived.
     */
    @NonNull public GalsaNexData state;

    /**
     * Stays null until DataSubscriber.onNext; updateView draws nothing until then, and every open
     * method reads a group from it.
     */
    public PreferenceGroups summary;

    public final Navigator navigator;

    public final AnalyticsTracker tracker;

    /**
     * Assigned only when load finds saved state, hence the null check in destroy.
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

    /**
     * Invoice statuses pair holdPreferences with state.rows; entries are labelled with the view
     * title, and the current rows go in as the preselected ones.
     */
    @Override public void openInvoiceStatuses()
    {
        view.showInvoiceStatusList(
                navigator, dataSource.toEntries(summary.holdPreferences, view.getTitle()),
                state.rows);
    }

    /**
     * Customer types pair anyPreferences with overdueItems.
     */
    @Override public void openCustomerTypes()
    {
        view.showCustomerTypeList(
                navigator, dataSource.toEntries(summary.anyPreferences, view.getTitle()),
                state.overdueItems);
    }

    /**
     * Each set method writes its own list and count, for example rows and the invoice status count.
     * updateView redraws from the same pairs, so change both places together.
     */
    @Override public void setInvoiceStatuses(@NonNull ArrayList<ParcelableEntry> rows)
    {
        state.rows.clear();
        state.rows.addAll(rows);
        view.setInvoiceStatusCount(state.rows.size());
    }

    /**
     * openItems holds the chosen customers and is what openCustomers passes back as the selection.
     */
    @Override public void setCustomers(@NonNull ArrayList<ParcelableEntry> rows)
    {
        state.openItems.clear();
        state.openItems.addAll(rows);
        view.setCustomerCount(state.openItems.size());
    }

    @Override public void load()
    {
        // A saved state is applied only when the store has one, and its subscriber is kept so
        // destroy can dispose it. The loader runs on every call either way, so the screen still
        // draws once summary arrives when nothing was stored.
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
     * selectedItems drives the confirm payment count. openConfirmPayments reads this list.
     */
    @Override public void setConfirmPayments(@NonNull ArrayList<ParcelableEntry> rows)
    {
        state.selectedItems.clear();
        state.selectedItems.addAll(rows);
        view.setConfirmPaymentCount(state.selectedItems.size());
    }

    /**
     * Customers pair cancelPreferences with openItems.
     */
    @Override public void openCustomers()
    {
        view.showCustomerList(
                navigator, dataSource.toEntries(summary.cancelPreferences, view.getTitle()),
                state.openItems);
    }

    @Override public void openDueDateFilter()
    {
        // All three date filters build their range choices from the same preferenceDetails group.
        final List<ParcelableRecord> ranges = dataSource.toDateRanges(
                summary.preferenceDetails);
        // pageNumber is the chosen range id, or -1 if none came back, and both stored ISO dates
        // are turned back into US form for the picker.
        view.showDueDateFilter(
                navigator, ranges, state.pageNumber, DateUtils.toUsDate(state.sortField),
                DateUtils.toUsDate(state.searchText));
    }

    @Override public void destroy()
    {
        // The loader is released on every destroy; the store subscription exists only if load
        // found saved state.
        loader.release();
        if (subscription != null) {
            qe.b_2.dispose(subscription.d);
        }
    }

    @Override public void openDelinquencies()
    {
        // Delinquencies pair substitutePreferences with paidItems.
        view.showDelinquencyList(
                navigator, dataSource.toEntries(summary.substitutePreferences, view.getTitle()),
                state.paidItems);
    }

    @Override public void openInvoiceDateFilter()
    {
        final List<ParcelableRecord> ranges = dataSource.toDateRanges(
                summary.preferenceDetails);
        // selectedIndex goes in as the chosen range id, beside the two dates converted back to US
        // form.
        view.showInvoiceDateFilter(
                navigator, ranges, state.selectedIndex, DateUtils.toUsDate(state.startDate),
                DateUtils.toUsDate(state.endDate));
    }

    /**
     * Each date filter owns three state fields. This one owns pageNumber, sortField and
     * searchText, which openDueDateFilter reads back. Dates are stored as ISO and shown as US. A
     * missing "dateId" stores -1.
     */
    @Override public void restoreDueDateFilter(Intent data)
    {
        final String from = data.getStringExtra("dateStart");
        final String to = data.getStringExtra("dateEnd");
        final int sortId = data.getIntExtra("dateId", -1);
        // The view gets the returned strings as they are, while state keeps ISO copies that
        // updateView converts back when it redraws.
        view.setDueDateRange(from, to);
        state.pageNumber = sortId;
        state.sortField = DateUtils.toIsoDate(from);
        state.searchText = DateUtils.toIsoDate(to);
    }

    /**
     * Owns selectedIndex, startDate and endDate, which openInvoiceDateFilter reads.
     */
    @Override public void restoreInvoiceDateFilter(Intent data)
    {
        final String from = data.getStringExtra("dateStart");
        final String to = data.getStringExtra("dateEnd");
        final int sortId = data.getIntExtra("dateId", -1);
        view.setInvoiceDateRange(from, to);
        state.selectedIndex = sortId;
        state.startDate = DateUtils.toIsoDate(from);
        state.endDate = DateUtils.toIsoDate(to);
    }

    /**
     * Owns sortOrder, status and type, which openDelinquencyReportDateFilter reads.
     */
    @Override public void restoreDelinquencyReportDateFilter(Intent data)
    {
        final String from = data.getStringExtra("dateStart");
        final String to = data.getStringExtra("dateEnd");
        final int sortId = data.getIntExtra("dateId", -1);
        view.setDelinquencyReportDateRange(from, to);
        state.sortOrder = sortId;
        state.status = DateUtils.toIsoDate(from);
        state.type = DateUtils.toIsoDate(to);
    }

    @Override public void openStates()
    {
        // States pair notePreferences with items.
        view.showStateList(
                navigator, dataSource.toEntries(summary.notePreferences, view.getTitle()),
                state.items);
    }

    @Override public void trackScreen(@NonNull Activity activity, @NonNull String screenName)
    {
        tracker.setPageName("Accounts Receivables");
        tracker.logScreenView(activity, "Summary");
    }

    /**
     * overdueItems drives the customer type count and is the selection passed to openCustomerTypes.
     */
    @Override public void setCustomerTypes(@NonNull ArrayList<ParcelableEntry> rows)
    {
        state.overdueItems.clear();
        state.overdueItems.addAll(rows);
        view.setCustomerTypeCount(state.overdueItems.size());
    }

    /**
     * paidItems drives the delinquency count and is read by openDelinquencies.
     */
    @Override public void setDelinquencies(@NonNull ArrayList<ParcelableEntry> rows)
    {
        state.paidItems.clear();
        state.paidItems.addAll(rows);
        view.setDelinquencyCount(state.paidItems.size());
    }

    @Override public void openDelinquencyReportDateFilter()
    {
        final List<ParcelableRecord> ranges = dataSource.toDateRanges(
                summary.preferenceDetails);
        // sortOrder is the range id and status and type are the ISO dates, all written by
        // restoreDelinquencyReportDateFilter.
        view.showDelinquencyReportDateFilter(
                navigator, ranges, state.sortOrder, DateUtils.toUsDate(state.status),
                DateUtils.toUsDate(state.type));
    }

    @Override public void openConfirmPayments()
    {
        // Confirm payments pair deliveryPreferences with selectedItems.
        view.showConfirmPaymentList(
                navigator,
                dataSource.toEntries(summary.deliveryPreferences, view.getTitle()),
                state.selectedItems);
    }

    /**
     * The toggles and the sort choice are copied into state before store.save, so the saved report
     * holds them. The view is closed only after saving.
     */
    @Override public void saveFilters()
    {
        // isLoading holds the no notes toggle, hasMore the exempt from AR toggle and isRefreshing
        // the resolution in progress toggle; updateView writes them back to the view in these same
        // pairs.
        state.isLoading = view.isNoNotes();
        state.hasMore = view.isExemptFromAr();
        state.isRefreshing = view.isResolutionInProgress();
        final int index = view.getSelectedSortIndex();
        // -1 means no sort was chosen and stores a null title. Otherwise the option's id is
        // stored: index 2 stores the id of sortOptions.get(2), which updateView later finds with
        // indexOf.
        if (index == -1) {
            state.title = null;
        } else {
            final List<NamedOption> sortOptions = dataSource.getSortOptions();
            state.title = sortOptions.get(index).getId();
        }

        store.save(state);
        view.finish();
    }

    @Override public void setStates(@NonNull ArrayList<ParcelableEntry> rows)
    {
        // items holds the chosen states and is what openStates passes back as the selection.
        state.items.clear();
        state.items.addAll(rows);
        view.setStateCount(state.items.size());
    }

    /**
     * Does nothing until summary is loaded. The sort position is indexOf plus one, matching
     * setSelectedSort. Each count and range here must use the same state fields as the setter
     * and restore methods.
     */
    public final void updateView()
    {
        if (summary != null) {
            final List<NamedOption> sortOptions = dataSource.getSortOptions();
            view.showSortOptions(sortOptions);

            view.setSelectedSort(
                    dataSource.indexOf(sortOptions, state.title) + 1);

            // Every count is redrawn from its list here, so a state swapped in by
            // SummarySubscriber shows in full.
            view.setInvoiceStatusCount(state.rows.size());
            view.setInvoiceDateRange(
                    DateUtils.toUsDate(state.startDate), DateUtils.toUsDate(state.endDate));

            view.setDueDateRange(
                    DateUtils.toUsDate(state.sortField), DateUtils.toUsDate(state.searchText));

            view.setStateCount(state.items.size());

            view.setCustomerCount(state.openItems.size());

            view.setCustomerTypeCount(state.overdueItems.size());
            view.setDelinquencyCount(state.paidItems.size());
            view.setConfirmPaymentCount(state.selectedItems.size());

            view.setDelinquencyReportDateRange(
                    DateUtils.toUsDate(state.status), DateUtils.toUsDate(state.type));

            // Toggles are read from the same fields saveFilters wrote them to.
            view.setNoNotes(state.isLoading);
            view.setExemptFromAr(state.hasMore);
            view.setResolutionInProgress(state.isRefreshing);
        }
    }
}
