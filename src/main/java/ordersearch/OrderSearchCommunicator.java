package ordersearch;

import java.util.List;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;

import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.SearchType;

/**
 * The activity that hosts the order search picker (OrderSearchFieldFragment) and takes its
 * result.
 */
public interface OrderSearchCommunicator {

    void onBackButtonClicked();

    void onSelectionChanged(List<ParcelableEntry> selectedData);

    /** The entries chosen for the search type when the user taps done. */
    void onSearchTypeSelected(SearchType searchType, List<NamedOption> selectedData);
}
