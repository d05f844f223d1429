package app.orders;

import android.app.Activity;
import android.content.Intent;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import presentation.base.RetryableView;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions from the orders screen. Each open*List method opens a selection screen, and each
 * set*Items method takes the chosen entries back and updates the matching count.
 */
public interface OrdersPresenter extends RetryableView {
    /**
     * Reads the date range and the selected range index from the launching intent.
     */
    void readIntent(Intent intent);

    void openPrimaryList();

    void setCartItems(ArrayList<ParcelableEntry> items);

    void openSecondaryList();

    void setWishItems(ArrayList<ParcelableEntry> items);

    void openTertiaryList();

    void openQuaternaryList();

    void setSaleItems(ArrayList<ParcelableEntry> items);

    void setPrimaryItems(ArrayList<ParcelableEntry> items);

    void openFifthList();

    void openSixthList();

    void setSecondaryItems(ArrayList<ParcelableEntry> items);

    void setDiscountItems(ArrayList<ParcelableEntry> items);

    void setOrders(List<NamedOption> items);

    void openSeventhList();

    void showSummary(Activity activity, String screenName);

    void setGiftItems(ArrayList<ParcelableEntry> items);

    void openEighthList();

    /**
     * Stores the current state so it can be restored later, then closes the screen.
     */
    void saveAndClose();

    /**
     * Starts loading the options that the open methods depend on.
     */
    void trackOpen(String pageId);

    void setRefreshing(boolean isRefreshing);

    void setRefundItems(ArrayList<ParcelableEntry> items);

    void setHistoryItems(ArrayList<ParcelableEntry> items);

    void setPendingItems(ArrayList<ParcelableEntry> items);

    void openNinthList();

    void openTenthList();

    void openEleventhList();

    void setReturnItems(ArrayList<ParcelableEntry> items);

    void openOrderDetails();

    void openHome();
}
