/*
 * Contract for the chargebacks filter presenter as seen by its view. It shows, updates and filters
 * entry lists, toggles progress and empty states, and opens the filter, detail and summary screens
 * by Intent.
 */
package app.chargebacks;

import android.content.Intent;

import java.util.ArrayList;

import app.feed.model.ParcelableEntry;
import presentation.base.RetryableView;

public interface ChargebacksView extends RetryableView {

    void unsubscribe();

    /**
     * Destroy delegates to unsubscribe, so implementations need only supply that one method.
     */
    @Override
    default void destroy() {
        unsubscribe();
    }

    void clearFilters();

    void hideProgress();

    void hideEmptyState();

    void showItems(ArrayList<ParcelableEntry> items);

    void showProgress();

    void openFilterScreen(Intent intent);

    void updateSelectedItems(ArrayList<ParcelableEntry> selectedItems);

    void openChargebackDetail(Intent intent);

    void goBack();

    void showMessage(String message);

    void showEmptyState();

    void resetSelection();

    void refreshList();

    void openChargebackSummary(Intent intent);

    void showFilteredItems(ArrayList<ParcelableEntry> filteredItems);

    void updateAllItems(ArrayList<ParcelableEntry> allItems);

    void showContent();

}
