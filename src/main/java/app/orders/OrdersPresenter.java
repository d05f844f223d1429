/*
 * Declares the screen actions the orders view can trigger: reading the opening intent, loading
 * filter options for a page, opening one picker per filter, taking the picked entries back for
 * that filter, setting the sample flag, logging the screen view and saving before close. In
 * OrdersPresenterImpl the open calls read the loaded options, so loadFilterOptions must run and
 * complete first.
 */
package app.orders;

import android.app.Activity;
import android.content.Intent;

import app.feed.NamedOption;
import app.feed.model.ParcelableEntry;
import presentation.base.RetryableView;

import java.util.ArrayList;
import java.util.List;

public interface OrdersPresenter extends RetryableView {
    void readIntent(Intent intent);

    void openOrderStatusList();

    void setSubBrandProductItems(ArrayList<ParcelableEntry> items);

    void openApprovalStatusList();

    void setSubBrandItems(ArrayList<ParcelableEntry> items);

    void openCustomerTypeList();

    void openSubBrandProductList();

    void setInventoryItems(ArrayList<ParcelableEntry> items);

    void setOrderTypeItems(ArrayList<ParcelableEntry> items);

    void openInventoryList();

    void openSubBrandList();

    void setApprovalStatusItems(ArrayList<ParcelableEntry> items);

    void setLicensedTypeItems(ArrayList<ParcelableEntry> items);

    /**
     * Customers arrive as NamedOption items, while every other filter takes a list of
     * ParcelableEntry.
     */
    void setCustomers(List<NamedOption> items);

    void openNationalAccountList();

    void logScreenView(Activity activity, String screenName);

    void setNationalAccountItems(ArrayList<ParcelableEntry> items);

    void openOrderTypeList();

    void saveAndClose();

    void loadFilterOptions(String pageId);

    void setSample(boolean isSample);

    void setBrandItems(ArrayList<ParcelableEntry> items);

    void setOrderStatusItems(ArrayList<ParcelableEntry> items);

    void setStateDistributorItems(ArrayList<ParcelableEntry> items);

    void openLicensedTypeList();

    void openBrandList();

    void openStateDistributorList();

    void setCustomerTypeItems(ArrayList<ParcelableEntry> items);

    void openDateRange();

    void openCustomerSearch();
}
