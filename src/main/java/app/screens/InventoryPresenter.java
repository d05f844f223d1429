/*
 * Contract for the inventory screen's presenter, bound through DataView to an InventoryView. It
 * reports errors, switches tabs and pages, moves the selection, highlight and scroll position,
 * sets progress, shows categories, and opens the filter, search, stock list, summary and details
 * screens.
 */
package app.screens;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import app.provider.ErrorResult;
import presentation.base.DataView;

public interface InventoryPresenter extends DataView<InventoryView> {

    void showError(ErrorResult errorResult, boolean showMessage);

    void showTab(int position);

    String getTitle();

    void showCategories(List<NamedOption> categories);

    /**
     * The five navigation methods share one signature, so a caller passes the same Navigator and
     * entry lists whichever screen it opens.
     */
    void navigateToFilter(Navigator navigator, List<ParcelableEntry> locations, List<ParcelableEntry> filters);

    void navigateToSearch(Navigator navigator, List<ParcelableEntry> locations, List<ParcelableEntry> filters);

    void navigateToStockList(Navigator navigator, List<ParcelableEntry> locations, List<ParcelableEntry> filters);

    void navigateToSummary(Navigator navigator, List<ParcelableEntry> locations, List<ParcelableEntry> filters);

    void navigateToDetails(Navigator navigator, List<ParcelableEntry> locations, List<ParcelableEntry> filters);

    void selectPage(int position);

    int getCount();

    void setSelectedItem(int position);

    void highlightItem(int position);

    void scrollToPosition(int position);

    void setProgress(int progress);

}
