/*
 * Lets the filter screen and its host drive the presenter. start and stop bracket its loads, and
 * each set method replaces one selection and triggers its count.
 */
package myorder2;

import android.app.Activity;

import java.util.List;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.SearchType;

/**
 * Presenter of the purchase order filter screen, as the screen and its host activity call it.
 */
public interface MyOrderView {

    /**
     * Reads saved selections and requests options; stop ends both.
     */
    void start();

    void stop();

    void trackScreen(Activity activity, String pageName);

    void applyFilters();

    void resetFilters();

    void loadOrders();

    void loadStatusFilterOptions();

    void loadDateFilterOptions();

    void loadSellerFilterOptions();

    void openSearch();

    void openOrderDetails();

    void openFilter();

    void openSort();

    List<NamedOption> getFilterOptions(SearchType searchType);

    /**
     * Replaces the selection with a copy of the list; applyFilters saves it.
     */
    void setOrderList(List<ParcelableEntry> orders);

    void setStatusFilterList(List<ParcelableEntry> statuses);

    void setDateFilterList(List<ParcelableEntry> statuses);

    void setSellerFilterList(List<? extends ParcelableEntry> sellers);

    void setBrandFilterList(List<? extends NamedOption> brands);

    void setSubBrandFilterList(List<? extends NamedOption> subBrands);

    void setSubBrandProductFilterList(List<? extends NamedOption> subBrandProducts);

    void setProductFilterList(List<? extends NamedOption> products);
}
