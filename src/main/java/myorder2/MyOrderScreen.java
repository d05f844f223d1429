/*
 * Lets the purchase order filter's presenter open other screens through a Navigator, show option
 * lists next to their current selections, show one count per filter field, and read the search
 * text.
 */
package myorder2;

import java.util.List;

import app.feed.model.ParcelableEntry;
import com.talbelix.parkstreet.navigation.Navigator;

/**
 * The purchase order filter screen as its presenter (MyOrderView) drives it.
 */
public interface MyOrderScreen {

    void setPresenter(Object presenter);

    void openSearch(Navigator navigator);

    void openOrderDetails(Navigator navigator);

    void openFilter(Navigator navigator);

    void openSort(Navigator navigator);

    void showFiltersApplied();

    /**
     * The first list holds the options as picker entries and the second the entries already
     * chosen, so the picker can mark them.
     */
    void showOrders(Navigator navigator, List<ParcelableEntry> orderOptionList, List<ParcelableEntry> selectedOrdersList);

    void showDateOptions(Navigator navigator, List<ParcelableEntry> customDateOptionList, List<ParcelableEntry> filteredDateList);

    void showStatusOptions(Navigator navigator, List<ParcelableEntry> statusList, List<ParcelableEntry> filterStatusList);

    void showSellerOptions(List<ParcelableEntry> totalSellerList, List<ParcelableEntry> filteredSellerList);

    void showStatusCount(int statusCount);

    void showSellerCount(int sellerCount);

    void showBrandCount(int brandCount);

    void showSubBrandCount(int subBrandCount);

    void showProductCount(int productCount);

    void showSubBrandProductCount(int subBrandProductCount);

    void showDateFilterCount(int filterCount);

    void showStatusFilterCount(int count);

    void showDateCount(int dateCount);

    void showOrderCount(int orderCount);

    /**
     * Read by the presenter each time it builds an option list.
     */
    String getSearchText();
}
