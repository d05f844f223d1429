/*
 * Declares the screen actions that CustomerPresenter implements: filters, paging, license checks
 * and routing, photo upload and retry, on top of RetryableView.
 */
package com.talbelix.parkstreet.view.customer;

import android.app.Activity;

import java.util.List;

import app.feed.model.ParcelableEntry;
import presentation.base.RetryableView;

public interface CustomerView extends RetryableView {

    void onBack();

    void updateLicense(final String customerId, final String licenseNumber);

    void resetAndReload();

    void checkFilterChanges();

    void setStatusFilters(final List<ParcelableEntry> filters);

    void checkLicenseStatus();

    void applyFilters();

    void setCustomerTypeFilters(final List<ParcelableEntry> filters);

    void setLicensedStateFilters(final List<ParcelableEntry> filters);

    void loadSummary();

    void placeRetailOrder(Activity activity, String customerNumber);

    /**
     * CustomerPresenter fetches the next page only when the flag is false, rawPosition is above 1
     * and computedPosition is under the page total.
     */
    void onScrolled(final boolean ignoreBottomEdgeTest, final int rawPosition, final int computedPosition);

    void refresh();

    void openSearch();

    void openSummary();

    void openCreateOrder();

    void showLicensePopup();

    void navigateToSummary();

    void uploadPhoto(String path);

    void retryLoad();

    void navigateToDashboard();

    /**
     * CustomerPresenter returns itself.
     */
    CustomerSummaryAdapter.CustomerActionListener getAdapterCallback();
}
