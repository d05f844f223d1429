/*
 * The screen side of the topic filter: it shows the chosen count, supplies the check-all label,
 * opens the topic search with the current selection and closes the filter.
 */
package universityfilter;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.model.ParcelableEntry;

/**
 * The University filter screen (topics) as its presenter drives it.
 */
public interface UniversityFilterView {
    void setPresenter(UniversityFilterPresenter presenter);

    void showSelectedCount(int selectedItemsCount);

    String getCheckAllLabel();

    void openSearchField(Navigator navigator, List<? extends ParcelableEntry> items,
                         List<? extends ParcelableEntry> selectedStatuses);

    void closeFilter(Navigator navigator);
}
