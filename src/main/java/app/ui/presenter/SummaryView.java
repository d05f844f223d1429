/*
 * Screen operations that SummaryPresenter drives: text and count setters, sort options with a
 * selected position, and pickers for clients, statuses and two date ranges, each opened through a
 * Navigator.
 */
package app.ui.presenter;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.NamedOption;

import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

import presentation.base.BaseView;

public interface SummaryView extends BaseView {

    String getCheckAllText();
    void setSelectedClientCount(int size);
    void setSelectedStatusCount(int size);
    /**
     * The presenter passes null when either end of the range is empty.
     */
    void setApprovedDateText(String text);
    void setRequestDateText(String text);

    int getSelectedPosition();
    /**
     * Receives the index the presenter found, plus one.
     */
    void setSelectedPosition(int position);
    void setPresenter(ViewContract contract);
    void showSortOptions(List<NamedOption> options);
    void finishWithResult(Navigator navigator);
    void openClientPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedItems);
    void openStatusPicker(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selectedItems);
    /**
     * Both date pickers take the same arguments: a record list, a selected id, and start and end
     * strings.
     */
    void openRequestDatePicker(Navigator navigator, List<ParcelableRecord> items, int selectedId, String startDate, String endDate);
    void openApprovedDatePicker(Navigator navigator, List<ParcelableRecord> items, int selectedId, String startDate, String endDate);


}
