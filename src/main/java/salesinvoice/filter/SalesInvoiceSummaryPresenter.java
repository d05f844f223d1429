/*
 * Presenter contract for the sales invoice summary filter screen: setters replace individual
 * selections, open methods launch pickers, loadData fetches options and saved state, and apply
 * saves and closes.
 */
package salesinvoice.filter;

import android.app.Activity;
import android.content.Intent;

import app.feed.model.ParcelableEntry;

import java.util.ArrayList;

import presentation.base.RetryableView;

public interface SalesInvoiceSummaryPresenter extends RetryableView {
    void setSortOrder(String id);

    void setCaseConversion(String id);

    void setSample(boolean selected);

    /**
     * Each list setter replaces the whole selection of that kind rather than adding to it.
     */
    void setCustomerTypes(ArrayList<ParcelableEntry> entries);

    void setNationalAccounts(ArrayList<ParcelableEntry> entries);

    void setCustomers(ArrayList<ParcelableEntry> entries);

    void setLicensedTypes(ArrayList<ParcelableEntry> entries);

    void setStateDistributors(ArrayList<ParcelableEntry> entries);

    void setBrands(ArrayList<ParcelableEntry> entries);

    void setSubBrandProducts(ArrayList<ParcelableEntry> entries);

    void setInventoryProducts(ArrayList<ParcelableEntry> entries);

    void setSubBrands(ArrayList<ParcelableEntry> entries);

    void openDateRange();

    void openCustomers();

    void openCustomerTypes();

    void openLicensedTypes();

    void openNationalAccounts();

    void openStateDistributors();

    void openBrands();

    void openSubBrandProducts();

    void openInventoryProducts();

    void openSubBrands();

    /**
     * Must run before any open method, since the pickers are built from the options it loads.
     */
    void loadData();

    void trackScreenView(Activity activity, String pageName);

    void apply();

    /**
     * Reads the date range chosen on the picker screen from the result intent.
     */
    void restoreDateRange(Intent intent);
}
