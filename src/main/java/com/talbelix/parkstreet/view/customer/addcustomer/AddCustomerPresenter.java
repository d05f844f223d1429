/*
 * Presenter for the customer review step of placing a retail order. It loads the customer summary
 * in the background through an observer bound to itself. It serializes the held Customer into a
 * JSON request body, sends that through the shared ItemQueryUseCase, and forwards filter
 * navigation to the view. Subscriptions go into one DisposableSet, and destroy() tears that set
 * and the use case down together.
 */
package com.talbelix.parkstreet.view.customer.addcustomer;

import android.app.Activity;
import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.common.AnalyticsTracker;
import app.customer.CustomerStore;
import model.Customer;
import app.usecase.ItemQueryUseCase;
import app.util2.Logger;
import app.view.presenter.AddProductView;
import app.view.presenter.CreateCustomerReviewView;
import app.view.presenter.ProductErrorObserver;
import app.view.presenter.ProductObserver;

import reactive.core.Observable;

import schedulers.RxSchedulers;

import disposables.DisposableSet;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCustomerPresenter implements AddProductView {
    public final CreateCustomerReviewView view;
    public final Navigator navigator;
    public final AnalyticsTracker analytics;
    /**
     * Holds the summary subscription from loadCustomers so that destroy can cancel it.
     */
    public DisposableSet disposables = new DisposableSet();
    /**
     * Read by customerToJson. It must be non-null before submitCustomer runs, or serialization
     * throws and no request is sent.
     */
    public Customer customer;
    public final ItemQueryUseCase interactor;

    public AddCustomerPresenter(CreateCustomerReviewView view, Navigator navigator, AnalyticsTracker analytics,
                         ItemQueryUseCase interactor) {
        this.view = view;
        this.navigator = navigator;
        this.analytics = analytics;
        this.interactor = interactor;
    }

    @Override
    public String joinWithCommas(List<String> items) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            result.append(items.get(i));
            if (i != items.size() - 1) {
                result.append(", ");
            }
        }
        return result.toString();
    }

    /**
     * Optional text fields are written only when non-empty, so blank form fields leave their keys
     * out of the body. Phone and email are always put through their getters, and org.json drops a
     * key whose value is null.
     */
    public final String customerToJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(customer.name))
            jsonObject.put("customer_name", customer.name);
        if (!TextUtils.isEmpty(customer.customerType))
            jsonObject.put("customer_type", customer.customerType);
        if (!TextUtils.isEmpty(customer.licenseNumber))
            jsonObject.put("license_number", customer.licenseNumber);
        if (!TextUtils.isEmpty(customer.licenseState))
            jsonObject.put("license_state", customer.licenseState);
        jsonObject.put("phone_number", customer.getPhoneNumber());
        jsonObject.put("email", customer.getEmail());
        if (!TextUtils.isEmpty(customer.shippingAddressOne))
            jsonObject.put("shipping_address_one", customer.shippingAddressOne);
        if (!TextUtils.isEmpty(customer.shippingAddressTwo))
            jsonObject.put("shipping_address_two", customer.shippingAddressTwo);
        if (!TextUtils.isEmpty(customer.shippingCity))
            jsonObject.put("shipping_city", customer.shippingCity);
        if (!TextUtils.isEmpty(customer.shippingState))
            jsonObject.put("shipping_state", customer.shippingState);
        if (!TextUtils.isEmpty(customer.shippingZipCode))
            jsonObject.put("shipping_zip_code", customer.shippingZipCode);

        if (!TextUtils.isEmpty(customer.billingAddressOne))
            jsonObject.put("billing_address_one", customer.billingAddressOne);
        if (!TextUtils.isEmpty(customer.billingAddressTwo))
            jsonObject.put("billing_address_two", customer.billingAddressTwo);
        if (!TextUtils.isEmpty(customer.billingCity))
            jsonObject.put("billing_city", customer.billingCity);
        if (!TextUtils.isEmpty(customer.billingState))
            jsonObject.put("billing_state", customer.billingState);
        if (!TextUtils.isEmpty(customer.billingZipCode))
            jsonObject.put("billing_zip_code", customer.billingZipCode);
        return jsonObject.toString();
    }

    @Override
    public void addIfNotEmpty(String text, List<String> list) {
        if (!TextUtils.isEmpty(text)) {
            list.add(text);
        }
    }

    @Override
    public void loadCustomers() {
        // The fetch runs on the background scheduler. The observer is added to disposables so that
        // a destroy before the result arrives cancels it.
        final Observable<Customer> observable =
                CustomerStore.instance.summary.fetch(RxSchedulers.background());
        ProductObserver consumer = new ProductObserver(this);
        observable.subscribe(consumer);
        disposables.add(consumer);
    }

    @Override
    public void trackScreen(Activity activity, String message) {
        analytics.setPageName("Place a Retail Order");
        analytics.logScreenView(activity, "Review");
    }

    @Override
    public void submitCustomer() {
        // Progress is shown before serialization. Any exception, from JSON building or a missing
        // customer, is only logged here, so the request is never sent and this method passes no
        // error to the view.
        try {
            view.showProgress();
            String customerJson = customerToJson();
            interactor.executeWith(new ProductErrorObserver(this), new ItemQueryUseCase.ItemQueryRequest(customerJson));

        } catch (Exception e) {
            Logger.error("Exception", e.toString());
        }
    }

    @Override
    public void openFilterScreen(String title, String op, String filter, int filterIndex, int selectedAllIndex, int selectedCustomerIndex, int selectedStatusIndex) {
        view.openNavigator(navigator, title, op, filter);
    }


    @Override
    public void destroy() {
        // Cancels the summary subscription held in the set, releases the set itself, and then
        // unsubscribes the use case's own work.
        disposables.clear();
        disposables.dispose();
        interactor.unsubscribe();
    }
}
