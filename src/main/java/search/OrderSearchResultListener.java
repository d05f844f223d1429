package search;

import java.util.List;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.SearchType;
import navigation.BackButtonListener;
import ordersearch.OrderSearchCommunicator;

/**
 * Host of the purchase order filter's search screens: the option search (OrderSearchFieldFragment)
 * hands back the chosen options of a search type, the field list (SearchFieldFragment) the chosen
 * vendors.
 */
public interface OrderSearchResultListener extends OrderSearchCommunicator, BackButtonListener {

    void onSearchTypeItemsSelected(SearchType searchType, List<? extends NamedOption> selectedOptions);

    void onVendorsSelected(List<? extends ParcelableEntry> sellerFilterList);

    @Override
    default void onSearchTypeSelected(SearchType searchType, List<NamedOption> selectedData) {
        onSearchTypeItemsSelected(searchType, selectedData);
    }

    @Override
    default void onSelectionChanged(List<ParcelableEntry> selectedData) {
        onVendorsSelected(selectedData);
    }

    @Override
    default void onFieldsSelected(List<ParcelableEntry> selectedFields) {
        onVendorsSelected(selectedFields);
    }
}
