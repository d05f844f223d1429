/*
 * Declares what the screen offers its presenter. Setters draw counts, date ranges, toggles and the
 * sort selection, and getters read the toggles and sort index back for saving. Show methods open a
 * list or date filter through the given Navigator with the current selection.
 */
package cylanex;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;
import app.provider.ErrorResult;
import presentation.base.DataView;

/**
 * The screen that the presenter drives. It shows the sort picker, item counts, three date ranges
 * and three toggles.
 */
public interface CylaNexView extends DataView<CylaNexPresenter>
{
    void setDueDateRange(String from, String to);

    void setConfirmPaymentCount(int count);

    /**
     * sortOption is the range id chosen before, -1 when none, and from and to arrive in US date
     * form.
     */
    void showInvoiceDateFilter(
            Navigator navigator,
            List<ParcelableRecord> periods,
            int sortOption,
            String from,
            String to);

    void setInvoiceStatusCount(int count);

    /**
     * selections are the entries already picked; the presenter replaces them through its matching
     * set method.
     */
    void showCustomerTypeList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void showCustomerList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void setCustomerCount(int count);

    void setExemptFromAr(boolean value);

    void showInvoiceStatusList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void setStateCount(int count);

    void setNoNotes(boolean value);

    /**
     * The presenter calls this only after the filters are saved.
     */
    void finish();

    void setDelinquencyCount(int count);

    /**
     * -1 means nothing is selected; any other value is used directly as an index into the
     * presenter's sort options.
     */
    int getSelectedSortIndex();

    void setDelinquencyReportDateRange(String from, String to);

    boolean isResolutionInProgress();

    void showDueDateFilter(
            Navigator navigator,
            List<ParcelableRecord> periods,
            int sortOption,
            String from,
            String to);

    void setResolutionInProgress(boolean value);

    void showDelinquencyList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    /**
     * The presenter passes one more than the option's indexOf result.
     */
    void setSelectedSort(int position);

    boolean isExemptFromAr();

    void showSortOptions(List<NamedOption> sortOptions);

    void setInvoiceDateRange(String from, String to);

    /**
     * DataSubscriber passes false for keepExisting.
     */
    void showError(ErrorResult error, boolean keepExisting);

    void showConfirmPaymentList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    boolean isNoNotes();

    void showStateList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    String getTitle();

    void showDelinquencyReportDateFilter(
            Navigator navigator,
            List<ParcelableRecord> periods,
            int sortOption,
            String from,
            String to);

    void setCustomerTypeCount(int count);
}
