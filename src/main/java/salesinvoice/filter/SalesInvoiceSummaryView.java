package salesinvoice.filter;

import com.talbelix.parkstreet.navigation.Navigator;

import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

import app.provider.ErrorResult;

import java.util.List;

import app.feed.NamedOption;

import presentation.base.DataView;

/**
 * Summary screen showing selection counts and opening a picker for each group.
 */
public interface SalesInvoiceSummaryView extends DataView<SalesInvoiceSummaryPresenter> {
    /**
     * Receives the matched index plus one.
     */
    void showMarketCount(int count);

    /**
     * Receives the matched index plus one.
     */
    void showSearchCount(int count);

    void showProductTypeCount(int count);

    void showCategoryCount(int count);

    void showBrandCount(int count);

    void showSizeCount(int count);

    void showColorCount(int count);

    void showStatusCount(int count);

    void showLocationCount(int count);

    void showRegionCount(int count);

    void showCustomerCount(int count);

    void setAllSelected(boolean selected);

    /**
     * Takes dates already converted by toUsDate.
     */
    void setDateRange(String dateStart, String dateEnd);

    void showError(ErrorResult error, boolean retry);

    void showSelectedMarkets(List<NamedOption> values);

    void showSelectedDates(List<NamedOption> values);

    /**
     * Options come from the loaded preference groups; selectedOptions is the presenter's own state
     * list.
     */
    void openProductTypePicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openCategoryPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openBrandPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openColorPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openRegionPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openCustomerPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openStatusPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openLocationPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    void openSizePicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedOptions);

    /**
     * selectedRange is -1 when the intent carried no dateId.
     */
    void openDatePicker(Navigator navigator, List<ParcelableRecord> options, int selectedRange, String dateFrom, String dateTo);

    void close();

    /**
     * Passed to the mapper when each picker's options are built.
     */
    String getMarketId();
}
