/*
 * Presenter for creating a customer. It turns a form Task into the JSON body sent on create and
 * builds a license-status JSON whose license_status text is assembled from localized strings
 * chosen by the status flags. It also checks whether any address field of a profile form has been
 * filled in. The localized strings come from the view's Context, so buildLicenseStatusJson needs
 * the view to return a non-null Context. destroy() releases the DisposableSet and the use case.
 */
package com.talbelix.parkstreet.view.customer.addcustomer;

import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;
import com.parkstreet.R;

import app.common.AnalyticsTracker;
import app.feed.CustomerStatus;
import app.feed.NamedOption;
import model.Customer;
import model.Task;
import app.usecase.ItemQueryUseCase;
import app.view.presenter.CreateCustomerView;
import app.view.presenter.CustomerSelectView;
import app.view.presenter.ProfileView;

import java.util.List;

import disposables.DisposableSet;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerStatusPresenter implements CustomerSelectView {
    public final CreateCustomerView view;
    public final Navigator navigator;
    public final AnalyticsTracker analytics;
    public List<NamedOption> filteredCustomers;
    public List<NamedOption> customers;
    public final DisposableSet disposables = new DisposableSet();
    public final ItemQueryUseCase interactor;


    public CustomerStatusPresenter(CreateCustomerView view, Navigator navigator, AnalyticsTracker analytics,
                            ItemQueryUseCase interactor) {
        this.view = view;
        this.navigator = navigator;
        this.analytics = analytics;
        this.interactor = interactor;
    }


    /**
     * Static, but reads the given presenter's view for strings and uses its appendSeparator. When
     * licenseActive is 1, the text is only the active string. Otherwise it lists, in fixed order,
     * the review, resale-certificate, inactive and delinquent strings for each flag equal to 1,
     * joined by ", ". Example: review 1, resale 0, expired 0, delinquent 1 gives the review
     * string, then ", ", then the delinquent string. With no flag set, the text is empty.
     */
    public static String buildLicenseStatusJson(CustomerStatusPresenter customerStatusPresenter, CustomerStatus customerStatus) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("customer_name", customerStatus.getCustomerName());
        jsonObject.put("client_id", customerStatus.getId());
        jsonObject.put("customer_approval_status", customerStatus.getStatus());
        StringBuilder stringBuilder = new StringBuilder();

        // Tracks whether an item is already in the builder, so a separator goes only between items
        // and never first.
        boolean appended = false;
        if (customerStatus.getLicenseActive() == 1) {
            stringBuilder.append(customerStatusPresenter.view.getContext().getResources().getString(R.string.ls_active));
        } else {
            if (customerStatus.getInternalReviewRequired() == 1) {
                stringBuilder.append(customerStatusPresenter.view.getContext().getResources().getString(R.string.ls_interview_review_required));
                appended = true;
            }

            if (customerStatus.getResaleCertificatePending() == 1) {
                appended = customerStatusPresenter.appendSeparator(appended, stringBuilder);
                stringBuilder.append(customerStatusPresenter.view.getContext().getResources().getString(R.string.ls_resale_certificate_pending));
                appended = true;
            }
            if (customerStatus.getLicenseExpired() == 1) {
                appended = customerStatusPresenter.appendSeparator(appended, stringBuilder);
                stringBuilder.append(customerStatusPresenter.view.getContext().getResources().getString(R.string.ls_inactive));
                appended = true;
            }
            if (customerStatus.getLicenseDelinquent() == 1) {
                appended = customerStatusPresenter.appendSeparator(appended, stringBuilder);
                stringBuilder.append(customerStatusPresenter.view.getContext().getResources().getString(R.string.ls_delinquent));
            }
        }
        jsonObject.put("license_status", stringBuilder.toString());
        jsonObject.put("is_license_active", customerStatus.getLicenseActive());
        jsonObject.put("is_license_expired", customerStatus.getLicenseActive());
        jsonObject.put("is_internal_review_required", customerStatus.getInternalReviewRequired());
        jsonObject.put("is_resale_certificate_pending", customerStatus.getResaleCertificatePending());
        jsonObject.put("is_license_delinquent", customerStatus.getLicenseDelinquent());

        return jsonObject.toString();
    }

    /**
     * Appends ", " only when something was already written. It always returns true, so the caller
     * can store the result as its new appended state.
     */
    public boolean appendSeparator(boolean appended, StringBuilder stringBuilder) {
        if (appended) {
            stringBuilder.append(", ");
        }
        appended = true;
        return appended;
    }

    /**
     * The create button's request body: the form's Task under customerToJson's keys, with the
     * customer type and license state sent by id.
     */
    public final String buildRequestBody(Task task) throws JSONException {
        // Empty strings copied from the Task here are later left out of the body by
        // customerToJson.
        Customer customer = new Customer();
        customer.name = task.customerName;
        customer.customerType = task.customerTypeId;
        customer.licenseNumber = task.license;
        customer.licenseState = task.licenseStateId;
        customer.phoneNumber = task.phone;
        customer.email = task.email;
        customer.shippingAddressOne = task.shippingAddressLine1;
        customer.shippingAddressTwo = task.shippingAddressLine2;
        customer.shippingCity = task.shippingCity;
        customer.shippingState = task.shippingStateId;
        customer.shippingZipCode = task.shippingZip;
        customer.billingAddressOne = task.billingAddressLine1;
        customer.billingAddressTwo = task.billingAddressLine2;
        customer.billingCity = task.billingCity;
        customer.billingState = task.billingStateId;
        customer.billingZipCode = task.billingZip;
        return customerToJson(customer);
    }

    /**
     * Uses the same keys and rules as AddCustomerPresenter.customerToJson, but on the Customer
     * passed in. Optional fields are written only when non-empty, and phone and email are always
     * put through their getters; a null getter result leaves no key under org.json.
     */
    public final String customerToJson(Customer customer) throws JSONException {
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


    /**
     * Returns false as soon as any address field is non-empty or a state is chosen.
     * Otherwise the incoming isEmpty comes back unchanged, including when profile is null.
     */
    public final boolean isAddressUnchanged(ProfileView profile, boolean isEmpty) {
        if (profile != null) {
            if (!TextUtils.isEmpty(profile.getAddressLine1()))
                isEmpty = false;
            if (!TextUtils.isEmpty(profile.getAddressLine2()))
                isEmpty = false;
            if (!TextUtils.isEmpty(profile.getCity()))
                isEmpty = false;
            // Position 0 does not count as a chosen state; only positions above 0 clear isEmpty.
            if (profile.getStatePosition() > 0)
                isEmpty = false;
            if (!TextUtils.isEmpty(profile.getZip()))
                isEmpty = false;
        }
        return isEmpty;
    }


    @Override
    public void destroy() {
        // Cancels what the set holds, disposes of the set, and stops the use case.
        disposables.clear();
        disposables.dispose();
        interactor.unsubscribe();
    }
}
