/*
 * Screen contract for the chargebacks filter page. The presenter opens each filter picker through
 * it, passing a Navigator with the full and selected entry lists, and reads the search query back.
 * As a DataView over ChargebacksView it receives its presenter through showData.
 */
package app.chargebacks;

import android.content.Context;

import java.util.List;

import com.talbelix.parkstreet.navigation.Navigator;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;
import presentation.base.BaseView;
import presentation.base.DataView;

public interface ChargebacksFilterView extends BaseView, DataView<ChargebacksView> {

    void attachPresenter(Object presenter);

    /**
     * Delivering data to this view just attaches the given ChargebacksView as its presenter;
     * implementations supply attachPresenter.
     */
    @Override
    default void showData(ChargebacksView presenter) {
        attachPresenter(presenter);
    }

    Context getViewContext();


    void setSelectedTab(int position);


    /**
     * Unlike the list pickers, the date and refund pickers take only the selected records, a
     * checkbox index, a title and a blanket string.
     */
    void showDatePicker(Navigator navigation, List<? extends ParcelableRecord> selectedItems, int checkboxSelected, String title, String blanket);


    void showCreditFilter(Navigator navigation, List<? extends ParcelableEntry> all, List<? extends ParcelableEntry> selectedItems);


    void showDebitFilter(Navigator navigation, List<? extends ParcelableEntry> all, List<? extends ParcelableEntry> selectedItems);


    void setVisibleCount(int value);


    void showRefundFilter(Navigator navigation, List<? extends ParcelableRecord> selectedItems, int checkboxSelected, String title, String blanket);


    void showSummaryFilter(Navigator navigation, List<? extends ParcelableEntry> all, List<? extends ParcelableEntry> selectedItems);


    void showAmountError(String message);


    void hideFilters();


    void showCategoryFilter(Navigator navigation, List<? extends ParcelableEntry> all, List<? extends ParcelableEntry> selectedItems);

    void setSortOrder(int selectedPosition);

    void setPageIndex(int selectedIndex);

    /**
     * The status picker is typed to NamedOption rather than ParcelableEntry, and also takes a
     * title and blanket string.
     */
    void showStatusFilter(Navigator navigation, List<? extends NamedOption> all, List<? extends NamedOption> selectedItems, String title, String blanket);

    void showFilterLabel(String title);

    void showSearchHint(String message);

    String getSearchQuery();

}
