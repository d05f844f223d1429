/*
 * Declares what the orders presenter needs from its screen: a count setter for each filter and an
 * opener for each picker that receives the options and the current selection. It also covers the
 * date range, the sample flag, error display, closing and a token.
 */
package app.orders;

import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;
import app.provider.ErrorResult;
import com.talbelix.parkstreet.navigation.Navigator;
import presentation.base.DataView;

import java.util.List;

public interface OrdersView extends DataView<OrdersPresenter> {
    void showSubBrandProductCount(int size);

    /**
     * In OrdersPresenterImpl, selected is the live list from the presenter's state, and options
     * were already mapped with getToken.
     */
    void openOrderTypeOptions(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selected);

    void openSubBrandProductOptions(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selected);

    void showCustomerTypeCount(int size);

    void showBrandCount(int size);

    void openOrderStatusOptions(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selected);

    void openSubBrandOptions(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selected);

    void openInventoryOptions(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selected);

    void showApprovalStatusCount(int size);

    void showLicensedTypeCount(int size);

    void setDateRange(String start, String end);

    void openApprovalStatusOptions(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selected);

    void showSample(boolean isSample);

    /**
     * selectedItem may be -1 when no date index came with the opening intent; startDate and
     * endDate arrive converted by DateUtils.toUsDate.
     */
    void openDateRangeOptions(Navigator navigator, List<ParcelableRecord> filterItems, int selectedItem, String startDate, String endDate);

    void openBrandOptions(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selected);

    void openNationalAccountOptions(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selected);

    void openStateDistributorOptions(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selected);

    /**
     * Read on every picker opening, since each open call in OrdersPresenterImpl maps the options
     * with the current token.
     */
    String getToken();

    void openLicensedTypeOptions(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selected);

    /**
     * Both result observers call this with isFullPage false, and only for failures that are
     * Exception instances.
     */
    void showError(ErrorResult error, boolean isFullPage);

    void close();

    void showCustomerCount(int size);

    void showOrderTypeCount(int size);

    /**
     * Receives no data; OrdersPresenterImpl puts its state into EmptyPlaceholder.EMPTY.payload
     * just before calling it.
     */
    void openCustomerSearch(Navigator navigator);

    void openCustomerTypeOptions(Navigator navigator, List<ParcelableEntry> options, List<ParcelableEntry> selected);

    void showInventoryCount(int size);

    void showStateDistributorCount(int size);

    void showOrderStatusCount(int size);

    void showSubBrandCount(int size);

    void showNationalAccountCount(int size);
}
