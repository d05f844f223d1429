/*
 * View contract for the sales invoice summary filter screen: setters and count methods mirror the
 * presenter's state, and open methods launch pickers seeded with the available options and the
 * current selection.
 */
package salesinvoice.filter;

import com.talbelix.parkstreet.navigation.Navigator;

import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

import app.provider.ErrorResult;

import java.util.List;

import app.feed.NamedOption;

import presentation.base.DataView;

public interface SalesInvoiceSummaryView extends DataView<SalesInvoiceSummaryPresenter> {
    /**
     * Positions arrive shifted: the presenter passes the options index plus one.
     */
    void setSelectedSortOrder(int position);

    void setSelectedCaseConversion(int position);

    /**
     * Each count is the size of the matching selection list after a set call or a refresh.
     */
    void showCustomerCount(int count);

    void showCustomerTypeCount(int count);

    void showLicensedTypeCount(int count);

    void showNationalAccountCount(int count);

    void showStateDistributorCount(int count);

    void showInventoryProductCount(int count);

    void showSubBrandProductCount(int count);

    void showBrandCount(int count);

    void showSubBrandCount(int count);

    void setSample(boolean selected);

    void setDateRange(String dateStart, String dateEnd);

    /**
     * The summary presenter's only call passes false for retry.
     */
    void showError(ErrorResult error, boolean retry);

    void showSortOptions(List<NamedOption> values);

    void showCaseConversions(List<NamedOption> values);

    /**
     * options are built by the mapper from one preference group and getTitle; selectedOptions is
     * the presenter's own state list, not a copy.
     */
    void openCustomerPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openCustomerTypePicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openLicensedTypePicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openStateDistributorPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openBrandPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openSubBrandPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openInventoryProductPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openSubBrandProductPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openNationalAccountPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    /**
     * selectedRange may be -1 when the date result lacked an id; the dates arrive converted with
     * toUsDate.
     */
    void openDatePicker(Navigator navigator, List<ParcelableRecord> options, int selectedRange, String dateFrom, String dateTo);

    void close();

    String getTitle();
}
