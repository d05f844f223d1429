/*
 * Shows the review step of a retail order. The fragment receives the serialized order and the
 * status values, builds a RetailOrderPresenter in onCreate, and asks it to load the order once the
 * views are bound. The show and navigate methods implement OrderFormView: they fill the header and
 * product containers with label and value rows made by addInfoRow, show a popup after submission,
 * and restart the dashboard on the My Orders menu. The submit button calls the presenter. State
 * lives in public fields that onSaveInstanceState and onActivityCreated carry across recreation.
 */
package com.talbelix.parkstreet.view.customer.detail.addorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.galsanex.CallbackAdapter;
import app.common.AnalyticsTracker;
import app.format.CurrencyFormatter;
import app.di.AppComponent;
import app.util2.Logger;
import app.order.AddOrderViewWrapper;
import app.order.OrderFormView;
import app.order.RetailOrderPresenter;
import app.order.RetailOrderPresenterImpl;
import app.usecase.DateUtils;
import app.usecase.RetailOrderCreateRequest;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.custom.stepview.StepView;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.parkstreet.R;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddRetailOrderReviewFragment extends BaseViewFragment implements OrderFormView {
    @BindView(R.id.headerItemContainerSmall)
    public LinearLayout headerItemContainerSmall;

    @BindView(R.id.productContainerLinear)
    public LinearLayout productContainerLinear;

    @BindView(R.id.stepView)
    public StepView stepView;
    /**
     * Integer status flags filled by the activity or by saved state, defaulting to 0; this class
     * tests only isLicenseActive, against 1, and passes all five on to OrderSubmittedPopup.
     */
    public int isLicenseActive;
    public int isLicenseExpired;
    public int isResaleCertiPending;
    public int isLicenseDelinquent;
    public int isInternalReviewRequired;
    /**
     * Created in onCreate, so it exists for every later lifecycle callback, and released in
     * onDestroy.
     */
    public RetailOrderPresenter presenter;
    /**
     * The serialized order passed unchanged to presenter.loadOrder; both status strings are shown
     * in the header, and customerStatus also goes to the popup.
     */
    public String extraData;
    public String licenseStatus;
    public String customerStatus;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the add-order component by hand and wires the presenter's dependencies
        AddOrderComponent.Builder addOrderComponentBuilder = new AddOrderComponent.Builder();
        AppComponent appComponent = getAppSettings();
        // A null component fails here with a NullPointerException before any dependency is built.
        Objects.requireNonNull(appComponent);
        addOrderComponentBuilder.appComponent = appComponent;
        addOrderComponentBuilder.addOrderViewWrapper = new AddOrderViewWrapper(this);
        final AddOrderComponent addOrderComponent = addOrderComponentBuilder.build();
        // The view handed to the presenter is taken from the wrapper built around this fragment;
        // the null check enforces that this provider may not return null.
        OrderFormView orderFormView = addOrderComponent.addOrderViewWrapper.orderSubmitView;
        Objects.requireNonNull(orderFormView, "Cannot return null from a non-@Nullable @Provides method");
        // The analytics tracker and the navigator are null-checked in the same way as the view,
        // while the create request is passed on as built.
        RetailOrderCreateRequest createRequest = addOrderComponent.createDependencies();
        AnalyticsTracker analyticsTracker = addOrderComponent.appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        Navigator navigator = addOrderComponent.appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        presenter = new RetailOrderPresenterImpl(orderFormView, createRequest, analyticsTracker, navigator);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_add_retail_order_review, container, false);
        // Fills the @BindView fields, which stay null until this runs, so any code that touches
        // stepView or the containers must come after onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved values replace whatever the activity assigned, which matters after recreation,
        // when the fields would otherwise be back at null and 0; a missing string key restores
        // null.
        if (savedInstanceState != null) {
            extraData = savedInstanceState.getString("extra_data", null);
            customerStatus = savedInstanceState.getString("customer_status", null);
            licenseStatus = savedInstanceState.getString("license_status", null);
            isLicenseExpired = savedInstanceState.getInt("is_license_expired", 0);
            isLicenseActive = savedInstanceState.getInt("is_license_active", 0);
            isLicenseDelinquent = savedInstanceState.getInt("is_license_delinquent", 0);
            isResaleCertiPending = savedInstanceState.getInt("is_resale_certi_pending", 0);
            isInternalReviewRequired = savedInstanceState.getInt("is_internal_review_required", 0);
        }

        // Puts the step indicator on step 2 for the review screen and sets the font of its step
        // numbers.
        stepView.goToStep(2, true);
        stepView.setStepNumberTypeface(ResourcesCompat.getFont(requireContext(), R.font.helvetica_neu_bold));

        // Runs after binding, so any call the presenter makes into showOrderSummary or
        // showProducts finds the containers already in place.
        presenter.loadOrder(extraData);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Null strings are skipped; restoring reads a default of null, so a skipped value and a
        // saved null end up the same.
        if (extraData != null) {
            outState.putString("extra_data", extraData);
        }
        if (licenseStatus != null) {
            outState.putString("license_status", licenseStatus);
        }
        if (customerStatus != null) {
            outState.putString("customer_status", customerStatus);
        }
        outState.putInt("is_license_active", isLicenseActive);
        outState.putInt("is_license_expired", isLicenseExpired);
        outState.putInt("is_license_delinquent", isLicenseDelinquent);
        outState.putInt("is_resale_certi_pending", isResaleCertiPending);
        outState.putInt("is_internal_review_required", isInternalReviewRequired);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the screen under the fragment's simple class name on every start, including
        // returns from the background.
        presenter.trackScreen(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class's teardown runs.
        presenter.destroy();
        super.onDestroy();
    }

    @OnClick(R.id.submitButton)
    public void onClick(View v) {
        // Only the submit id is handled; any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.submitButton:
                presenter.submitOrder();
                break;
        }
    }

    /**
     * Appends header rows in a fixed order: customer, optional approval status, license status,
     * client, PO, delivery type, requested date and special instructions. The container is not
     * cleared before the rows are added.
     */
    @Override
    public void showOrderSummary(final String clientName, final String customerName, final String poName, final String deliveryType, final String requestedDeliveryDate, final String specialInstructions) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        headerItemContainerSmall.addView(addInfoRow(inflater, getString(R.string.customer), customerName, false));

        // The approval-status row appears only when customerStatus matches either pending resource
        // string, and it is shown in red.
        if (customerStatus.equals(getString(R.string.pending_review)) || customerStatus.equals(getString(R.string.pending_update))) {
            headerItemContainerSmall.addView(addInfoRow(inflater, getString(R.string.customer_approval_status), customerStatus, true));
        }

        // License status is red when the license is not flagged active and the status is not the
        // placeholder "--". For example, isLicenseActive 0 with a real status gives red, while
        // isLicenseActive 1 or a status of "--" gives the normal colour.
        if (isLicenseActive != 1 && !licenseStatus.equals("--")) {
            headerItemContainerSmall.addView(addInfoRow(inflater, getString(R.string.license_status), licenseStatus, true));
        } else {
            headerItemContainerSmall.addView(addInfoRow(inflater, getString(R.string.license_status), licenseStatus, false));
        }

        headerItemContainerSmall.addView(addInfoRow(inflater, getString(R.string.client_), clientName, false));
        headerItemContainerSmall.addView(addInfoRow(inflater, getString(R.string.po_reference_), poName, false));
        headerItemContainerSmall.addView(addInfoRow(inflater, getString(R.string.delivery_type_), deliveryType, false));
        // The date arrives as yyyy-MM-dd and is shown as MM/dd/yyyy.
        headerItemContainerSmall.addView(addInfoRow(inflater, getString(R.string.requested_delivery_date), DateUtils.convertDateFormat(requestedDeliveryDate, "yyyy-MM-dd", "MM/dd/yyyy"), false));
        headerItemContainerSmall.addView(addInfoRow(inflater, getString(R.string.special_instructions_label), specialInstructions, false));
    }

    /**
     * Each product gets a block of rows; the separator flag is true for every index but the last,
     * so three products get separators after the first and the second only.
     */
    @Override
    public void showProducts(final JSONArray products) {
        try {
            final int count = products.length();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (int index = 0; index < count; index++) {
                addProductRows(inflater, products.getJSONObject(index), (index != count - 1));
            }
        } catch (JSONException e) {
            // On a JSONException the loop stops; rows already added stay, and later products are
            // not shown.
            Logger.error("Exception", e.toString());
        }
    }

    @Override
    public void showOrderSubmitted() {
        // Skipped when no fragment manager is attached. The popup is made non-cancelable, so a
        // back press or a touch outside it does not dismiss it.
        if (getFragmentManager() != null) {
            OrderSubmittedPopup orderSubmittedPopup = new OrderSubmittedPopup(customerStatus, isLicenseExpired, isLicenseDelinquent, isResaleCertiPending, isLicenseActive, isInternalReviewRequired);
            orderSubmittedPopup.callback = new CallbackAdapter(this);
            orderSubmittedPopup.setCancelable(false);
            orderSubmittedPopup.show(Objects.requireNonNull(getFragmentManager()), "OrderSubmittedPopup");
        }
    }

    @Override
    public void navigateToMyOrders(Navigator navigator) {
        // Does nothing if the fragment is detached or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), DashboardActivity.class);
            // Clear-top and single-top bring an existing dashboard in the task to the front,
            // finish the screens above it, and deliver the intent with the menuName extra.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("menuName", getString(R.string.menu_my_orders));
            getActivity().startActivity(intent);
            // Zero animation ids turn off the transition.
            getActivity().overridePendingTransition(0, 0);
        }
    }

    /**
     * Adds six rows per product (code, description, quantity, unit, unit price and line total),
     * each value read from the JSON object through the presenter.
     */
    public final void addProductRows(final LayoutInflater inflater, final JSONObject product, final boolean addSeparator) {
        productContainerLinear.addView(addInfoRow(inflater, getString(R.string.product_code_colon), presenter.getProductId(product), false));
        productContainerLinear.addView(addInfoRow(inflater, getString(R.string.product_desc_colon), presenter.getProductName(product), false));
        productContainerLinear.addView(addInfoRow(inflater, getString(R.string.quantity) + getString(R.string.colon), presenter.getProductQuantity(product), false));
        productContainerLinear.addView(addInfoRow(inflater, getString(R.string.cases_bottle) + getString(R.string.colon), presenter.getProductUom(product), false));
        // The price string is parsed to a double and back before formatting, so a non-numeric
        // price throws NumberFormatException.
        productContainerLinear.addView(addInfoRow(inflater, getString(R.string.unit_price) + getString(R.string.colon), CurrencyFormatter.format(String.valueOf(Double.parseDouble(presenter.getProductPrice(product))), false), false));
        // The line total is price times quantity as doubles; a price of "12.5" and a quantity of
        // "4" give 50.0, which reaches the formatter as "50.0".
        productContainerLinear.addView(addInfoRow(inflater, getString(R.string.total_coma), CurrencyFormatter.format(String.valueOf(Double.parseDouble(presenter.getProductPrice(product)) * Double.parseDouble(presenter.getProductQuantity(product))), false), false));
        if (addSeparator) {
            productContainerLinear.addView(inflater.inflate(R.layout.row_item_seprator_line, null, false));
        }
    }

    /**
     * Inflates one label and value row with no parent, so the LinearLayout's default layout params
     * apply when the caller adds the returned view.
     */
    public final View addInfoRow(final LayoutInflater inflater, final String label, final String value, final boolean isDocument) {
        View refactorView = inflater.inflate(R.layout.row_order_review_item, null, false);
        TextView title = (TextView) refactorView.findViewById(R.id.itemTitleTextView);
        TextView detail = (TextView) refactorView.findViewById(R.id.itemValueTextView);
        title.setText(label);
        // TextUtils.isEmpty covers both null and "", and either is shown as "-".
        detail.setText(TextUtils.isEmpty(value) ? "-" : value);
        // isDocument only turns the value text red; the label keeps the colour set in the layout.
        if (isDocument) {
            detail.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.redText));
        }

        return refactorView;
    }
}
