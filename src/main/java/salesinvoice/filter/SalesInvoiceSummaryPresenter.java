package salesinvoice.filter;

import android.app.Activity;
import android.content.Intent;

import app.feed.model.ParcelableEntry;

import java.util.ArrayList;

import presentation.base.RetryableView;

/**
 * Presenter for the sales invoice filter summary screen.
 */
public interface SalesInvoiceSummaryPresenter extends RetryableView {
    /**
     * Stored as the state's sortOrder.
     */
    void setMarketId(String id);

    void setSearchTerm(String term);

    void setAllSelected(boolean selected);

    /**
     * Each set method replaces the whole selection for its group.
     */
    void setCategories(ArrayList<ParcelableEntry> entries);

    void setSizes(ArrayList<ParcelableEntry> entries);

    void setProductTypes(ArrayList<ParcelableEntry> entries);

    void setBrands(ArrayList<ParcelableEntry> entries);

    void setColors(ArrayList<ParcelableEntry> entries);

    void setRegions(ArrayList<ParcelableEntry> entries);

    void setLocations(ArrayList<ParcelableEntry> entries);

    void setStatuses(ArrayList<ParcelableEntry> entries);

    void setCustomers(ArrayList<ParcelableEntry> entries);

    /**
     * Open methods require loadData's preference groups first.
     */
    void openSummaryReport();

    void openProductTypes();

    void openCategories();

    void openBrands();

    void openSizes();

    void openColors();

    void openRegions();

    void openLocations();

    void openStatuses();

    void openCustomers();

    void loadData();

    void trackScreenView(Activity activity, String pageName);

    /**
     * Persists the state and closes the screen.
     */
    void apply();

    void handleIntent(Intent intent);
}
