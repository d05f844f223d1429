package inventory;

import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import presentation.base.BaseView;

/**
 * View driven by InventoryPresenter. The three date range setters receive a ready-made "start - end"
 * string, or null when either end of the range is missing.
 */
public interface InventoryView extends BaseView {
    void setApprovedDateRange(String range);

    void setRequestDateRange(String range);

    void setSubmittedDateRange(String range);

    /**
     * Counts are the sizes of the summary state's lists.
     */
    void setClientCount(int count);

    void setCountryCount(int count);

    void setStatusCount(int count);

    /**
     * The three date picker methods share one signature and pass the stored date id and dates through unchanged.
     */
    void showRequestDatePicker(Navigator navigator, List<ParcelableRecord> items, int storedDateId, String startDate, String endDate);

    void showApprovedDatePicker(Navigator navigator, List<ParcelableRecord> items, int storedDateId, String startDate, String endDate);

    void showSubmittedDatePicker(Navigator navigator, List<ParcelableRecord> items, int storedDateId, String startDate, String endDate);

    void setListener(InventoryListView listView);

    String getTitle();

    void openNavigator(Navigator navigator);

    void showClientList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void showCountryList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);

    void showStatusList(Navigator navigator, List<ParcelableEntry> entries, List<ParcelableEntry> selections);
}
