package inventory;

import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import presentation.base.BaseView;

/**
 * View driven by InventoryPresenter. The three total setters receive a ready-made "start - end"
 * string, or null when either end of the range is missing.
 */
public interface InventoryView extends BaseView {
    void setFirstTotal(String total);

    void setSecondTotal(String total);

    void setThirdTotal(String total);

    /**
     * Counts are the sizes of the summary state's lists.
     */
    void setAllocatedCount(int count);

    void setOpenCount(int count);

    void setBondedCount(int count);

    /**
     * The three showItem methods share one signature and pass status and dates through unchanged.
     */
    void showItemList(Navigator navigator, List<ParcelableRecord> items, int status, String startDate, String endDate);

    void showItemAlternate(Navigator navigator, List<ParcelableRecord> items, int status, String startDate, String endDate);

    void showItemDetail(Navigator navigator, List<ParcelableRecord> items, int status, String startDate, String endDate);

    void setListener(InventoryListView listView);

    String getTitle();

    void openNavigator(Navigator navigator);

    void showPrimaryList(Navigator navigator, List<ParcelableEntry> catalog, List<ParcelableEntry> waivers);

    void showSecondaryList(Navigator navigator, List<ParcelableEntry> metadata, List<ParcelableEntry> disposals);

    void showTertiaryList(Navigator navigator, List<ParcelableEntry> certs, List<ParcelableEntry> lots);
}
