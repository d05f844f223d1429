/*
 * Declares what a retryable product-adding screen offers: screen tracking, opening a filter screen
 * with an id, name, type and four index values, loading customers, collecting non-empty values,
 * joining them with commas, and submitting.
 */
package app.view.presenter;

import android.app.Activity;

import java.util.List;

import presentation.base.RetryableView;

public interface AddProductView extends RetryableView {
    void trackScreen(Activity activity, String screenName);
    void openFilterScreen(String id, String name, String type, int stateIndex, int licenseIndex, int statusIndex, int typeIndex);

    void loadCustomers();

    void addIfNotEmpty(String value, List<String> values);

    void submitCustomer();

    String joinWithCommas(List<String> values);
}
