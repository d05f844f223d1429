/*
 * Retail order form that serves as the presenter's view, the date picker callback and the product
 * adapter's selection host. onActivityCreated sets up the product list and parses the passed JSON
 * into the presenter's orderData. It then shows the customer and license rows and starts the
 * company fetch. Save asks the presenter to validate, then opens the review screen for a result,
 * and an OK from it finishes the host activity with OK. Picked products come back through
 * onActivityResult. Almost every method casts presenter to AddOrderPresenter, and productAdapter
 * and position are shared across the callbacks.
 */
package com.talbelix.parkstreet.view.customer.detail.addorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.custom.stepview.StepView;
import com.parkstreet.R;

import app.feed.NamedOption;
import app.feed.TextValue;
import androidx.core.content.res.ResourcesCompat;
import app.listener.TextInputHelper;
import app.util2.Logger;
import app.feed.model.EmptyPlaceholder;
import app.feed.model.ParcelableEntry;
import app.order.AddOrderView;
import app.order.CompanyFetchCallback;
import app.order.OrderPresenter;
import app.order.OrderProduct;
import presentation.base.BaseFragment;
import app.usecase.DateUtils;
import app.usecase.OrderCreateRequest;
import app.usecase.UiHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRetailOrderFragment extends BaseFragment implements AddOrderView, DatePickerDialog.OnDateSetListener, ProductAdapter.SelectionHost {
    @BindView(R.id.loader) public ViewGroup loader;
    @BindView(R.id.recyclerView) public RecyclerView recyclerView;
    @BindView(R.id.poEditText) public EditText poEditText;
    @BindView(R.id.clientSpinner) public TextView clientSpinner;
    @BindView(R.id.customerSpinner) public TextView customerSpinner;
    @BindView(R.id.warningTextView) public TextView warningTextView;
    @BindView(R.id.addProductButton) public TextView addProductButton;
    @BindView(R.id.customerStatusTextView) public TextView customerStatusTextView;
    @BindView(R.id.licenseStatusTextView) public TextView licenseStatusTextView;
    @BindView(R.id.customerErrorTextView) public TextView customerErrorTextView;
    @BindView(R.id.clientErrorTextView) public TextView clientErrorTextView;
    @BindView(R.id.poErrorTextView) public TextView poErrorTextView;
    @BindView(R.id.requestedDeliveryDateDropdownTextView) public TextView requestedDeliveryDateDropdownTextView;
    @BindView(R.id.requestedDeliveryDateErrorTextView) public TextView requestedDeliveryDateErrorTextView;
    @BindView(R.id.stepView) public StepView stepView;
    @BindView(R.id.deliveryTypeSpinner) public CustomSpinner deliveryTypeSpinner;
    @BindView(R.id.deliveryTypeErrorTextView) public TextView deliveryTypeErrorTextView;
    @BindView(R.id.licenseStatusLabelTextView) public TextView licenseStatusLabelTextView;
    @BindView(R.id.specialInstructionEditText) public EditText specialInstructionEditText;

    /**
     * The host activity sets this. It must really be an AddOrderPresenter, because most methods
     * cast it to that type.
     */
    public OrderPresenter presenter;
    public String customerName;
    public String customerStatus;
    public String licenseStatus;
    /**
     * Raw JSON string from the launching intent. It survives recreation through
     * onSaveInstanceState, and onActivityCreated restores it.
     */
    public String extraData;
    public String clientId;
    public String clientName;
    /**
     * Row that a picked product is applied to when the picker result arrives in onActivityResult.
     */
    public int position;

    /**
     * These request codes tell the product picker result apart from the review screen result in
     * onActivityResult.
     */
    private static final int REQUEST_BUNDLE_TYPE = 1;
    private static final int REQUEST_TO_REVIEW_PLACE_RETAIL_ORDER = 2;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (extraData != null) {
            outState.putString("extra_data", extraData);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_add_retail_order, container, false);
        // Binding happens before the view is returned, so the @BindView fields are set when
        // onActivityCreated runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        AddOrderPresenter orderPresenter = (AddOrderPresenter) presenter;
        // Runs on every start, so the screen view is logged again after returning from the picker
        // or the review screen.
        orderPresenter.analytics.setPageName("Place a Retail Order");
        orderPresenter.analytics.logScreenView(activity, "Create");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On recreation, the saved JSON replaces the field, because the activity assigns it only
        // on first launch.
        if (savedInstanceState != null) {
            extraData = savedInstanceState.getString("extra_data", null);
        }
        ProductAdapter adapter = new ProductAdapter(this);
        // The adapter is stored before anything else runs, because the catalog, reset and error
        // methods all read productAdapter.
        productAdapter = adapter;
        recyclerView.setAdapter(adapter);
        stepView.goToStep(1, true);
        stepView.setStepNumberTypeface(ResourcesCompat.getFont(requireContext(), R.font.helvetica_neu_bold));

        AddOrderPresenter orderPresenter = (AddOrderPresenter) presenter;
        try {
            // Null or empty JSON skips this block. A parse error is logged, and the customer and
            // license rows stay as laid out.
            if (!TextUtils.isEmpty(extraData)) {
                orderPresenter.orderData = new JSONObject(extraData);
                // optString gives "" for a missing key, so a missing status matches neither
                // pending string and the status row stays hidden.
                orderPresenter.view.showCustomer(orderPresenter.orderData.optString("customer_name"),
                        orderPresenter.orderData.optString("customer_approval_status"));
                // optInt gives 0 for a missing key, which counts as inactive. With both keys
                // missing, status "" is not "--", so the license label shows with empty text.
                orderPresenter.view.showLicenseStatus(orderPresenter.orderData.optString("license_status"),
                        orderPresenter.orderData.optInt("is_license_active"));
            }
        } catch (JSONException e) {
            Logger.error("Exception", e.toString());
        }
        // The loader is shown before the fetch starts; hideError is the method that hides it
        // again.
        orderPresenter.view.showProgress();
        // The fetch is sent with an empty JSON object "{}" as its parameters, and results go to
        // the presenter through CompanyFetchCallback.
        orderPresenter.orderCreateRequest.executeWith(new CompanyFetchCallback(orderPresenter),
                new OrderCreateRequest.OrderCreateParams(new JSONObject().toString()));
        // OR-ing keeps the existing paint flags and adds an underline.
        addProductButton.setPaintFlags(addProductButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or any non-OK result is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_BUNDLE_TYPE) {
            // The picker's selection arrives through this shared static slot, not through the
            // intent. A null slot means nothing is applied.
            Object selectedItems = EmptyPlaceholder.EMPTY.payload;
            if (productAdapter == null || selectedItems == null) {
                return;
            }
            List<ParcelableEntry> items = (List<ParcelableEntry>) selectedItems;
            final int length = items.size();
            // The first enabled entry wins, along with its index. For example, with [disabled,
            // enabled] the entry at index 1 is applied. With no enabled entry, or an empty list,
            // null and index 0 are passed instead.
            for(int i = 0; i < length; i++) {
                ParcelableEntry selected = items.get(i);

                if (selected.enabled) {
                    productAdapter.onProductSelected(selected, this.position, i);
                    return;
                }
            }

            productAdapter.onProductSelected(null, this.position, 0);
        } else if (requestCode == REQUEST_TO_REVIEW_PLACE_RETAIL_ORDER) {//Request to review the order.
            // The host may already be gone; otherwise the review screen's OK is passed on and this
            // screen closes.
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    @OnClick({R.id.saveButton, R.id.addProductButton, R.id.requestedDeliveryDateDropdownTextView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveButton: {
                AddOrderPresenter orderPresenter = (AddOrderPresenter) presenter;
                try {
                    // Nothing is opened unless the presenter validates the form. A JSONException
                    // while building the order JSON is logged and the screen stays put.
                    if (orderPresenter.isValid()) {
                        orderPresenter.view.showOrderDialog(orderPresenter.navigator, orderPresenter.buildOrderJson(),
                                orderPresenter.view.getCustomerStatus(), orderPresenter.view.getLicenseStatus(),
                                orderPresenter.orderData.optInt("is_license_active"),
                                orderPresenter.orderData.optInt("is_license_expired"),
                                orderPresenter.orderData.optInt("is_license_delinquent"),
                                orderPresenter.orderData.optInt("is_internal_review_required"),
                                orderPresenter.orderData.optInt("is_resale_certificate_pending"));
                    }
                } catch (JSONException e) {
                    Logger.error("Exception", e.toString());
                }
                break;
            }
            case R.id.addProductButton:
                // Appends one blank product row and refreshes only that new position.
                productAdapter.items.add(new OrderProduct());
                productAdapter.notifyItemInserted(productAdapter.items.size() - 1);
                break;
            case R.id.requestedDeliveryDateDropdownTextView: {
                AddOrderPresenter orderPresenter = (AddOrderPresenter) presenter;
                long deliveryDate = orderPresenter.deliveryDateMillis;
                // No date chosen yet (0) opens the picker on the current day; otherwise it opens
                // on the chosen date.
                orderPresenter.view.showDatePicker(deliveryDate == 0L ? System.currentTimeMillis() : deliveryDate);
                break;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @OnTouch(R.id.specialInstructionEditText)
    public boolean onTouch(View view, MotionEvent event){
        switch (view.getId()){
            case R.id.specialInstructionEditText:
                // Disable ScrollView from intercepting touch event
                if (specialInstructionEditText.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The mask removes the pointer index bits, so a multi-touch up still compares
                // equal to ACTION_UP.
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL){
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Returning false lets the EditText handle the touch normally after the parent flag is
        // set.
        return false;
    }

    @Override
    public void setSpecialInstructions(String specialInstructions) {
        specialInstructionEditText.setText(specialInstructions);
    }

    @Override
    public void showCustomer(String customerName, String customerStatus) {
        this.customerName = customerName;
        this.customerStatus = customerStatus;
        customerSpinner.setText(customerName);
        // Only the pending review and pending update statuses make the status row visible. Other
        // statuses leave the row as it was.
        if(this.customerStatus.equalsIgnoreCase(getString(R.string.pending_review)) || this.customerStatus.equalsIgnoreCase(getString(R.string.pending_update))) {
            customerStatusTextView.setVisibility(View.VISIBLE);
            customerStatusTextView.setText(customerStatus);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showLicenseStatus(String licenseStatus, int isLicenseActive){
        this.licenseStatus = licenseStatus;
        // The license row is shown only for an inactive license whose status text is not "--".
        if(isLicenseActive == 0){
            if(!licenseStatus.equals("--")){
                licenseStatusLabelTextView.setText(getString(R.string.license_status) + ": ");
                licenseStatusLabelTextView.setVisibility(View.VISIBLE);
                licenseStatusTextView.setVisibility(View.VISIBLE);
                licenseStatusTextView.setText(licenseStatus);
            }
        }
    }

    @Override
    public void setPresenter(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDeliveryTypes(List<NamedOption> items) {
        ArrayAdapter<NamedOption> storeAdapter = new ArrayAdapter<>(getActivity(), R.layout.place_retail_order_spinner_item, items);
        deliveryTypeSpinner.setAdapter(storeAdapter);
    }

    @Override
    public void setClientErrorVisible(boolean visible) {
        clientErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideError() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void setDeliveryDateText(String date) {
        requestedDeliveryDateDropdownTextView.setText(date);
    }

    @Override
    public void setSelectedClient(NamedOption company) {
        // Id and name are kept for getClientId and getClientName, which the presenter reads back.
        clientId = company.getId();
        clientName = company.getName();
        clientSpinner.setText(clientName);
    }

    @Override
    public void showOrderDialog(Navigator navigator, String dataJson, String customerStatus, String licenseStatus, int islicenseActive, int islicenseExpired, int isLicenseDelinquent, int isInternalReviewRequired, int isResaleCertificatePending) {
        FragmentActivity fragmentActivity = getActivity();
        // These checks throw a NullPointerException when the fragment is detached or no navigator
        // is given.
        Objects.requireNonNull(fragmentActivity);
        Activity activity = (Activity) fragmentActivity;
        Objects.requireNonNull(navigator);
        Context context = getContext();
        // The review screen reads these keys. Note that the resale flag travels as
        // "is_resale_certi_pending", not under the orderData key name.
        startActivityForResult(new Intent(context, AddRetailOrderReviewActivity.class)
                .putExtra("extra_data", dataJson)
                .putExtra("is_license_active", islicenseActive)
                .putExtra("customer_status", customerStatus)
                .putExtra("license_status", licenseStatus)
                .putExtra("is_license_expired", islicenseExpired)
                .putExtra("is_license_delinquent", isLicenseDelinquent)
                .putExtra("is_internal_review_required", isInternalReviewRequired)
                .putExtra("is_resale_certi_pending", isResaleCertificatePending)
                , REQUEST_TO_REVIEW_PLACE_RETAIL_ORDER);
        // Passing 0 and 0 turns off the transition animation for the review screen.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void setProductCatalog(List<TextValue> products) {
        ProductAdapter adapter = productAdapter;
        // The whole catalog is replaced and every row is rebound, so all product choices use the
        // new list.
        adapter.products = products;
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        AddOrderPresenter orderPresenter = (AddOrderPresenter) presenter;
        Calendar calendar = Calendar.getInstance();
        // Calendar.set changes only the date, so the stored millis keep the current time of day.
        // The month is zero-based, as the DatePicker passes it.
        calendar.set(year, month, dayOfMonth);
        orderPresenter.deliveryDateMillis = calendar.getTimeInMillis();
        // The date is shown as month/day/year with two-digit month and day.
        orderPresenter.view.setDeliveryDateText(DateUtils.formatDate(calendar.getTime(), "MM/dd/yyyy"));
    }

    @Override
    public void resetProducts() {
        ProductAdapter adapter = productAdapter;
        // A reset leaves one blank row rather than an empty list.
        adapter.items.clear();
        adapter.items.add(new OrderProduct());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProductList(Navigator navigator, List<ParcelableEntry> items) {
        FragmentActivity fragmentActivity = getActivity();
        Objects.requireNonNull(fragmentActivity);
        // The keyboard is hidden and focus is cleared before leaving, so no field stays focused
        // under the picker. A failure there is only logged.
        UiHelper.hideKeyboard(fragmentActivity);
        Activity activity = getActivity();
        Objects.requireNonNull(activity);
        try {
            View focusView = activity.getCurrentFocus();
            if (focusView != null) {
                focusView.clearFocus();
            }
        } catch (Exception e) {
            Logger.error("Clear focus exception", e.toString());
        }
        // The picker's answer comes back in onActivityResult under REQUEST_BUNDLE_TYPE.
        navigator.navigateToSearchFieldSingle(this, items, REQUEST_BUNDLE_TYPE);
    }

    @Override
    public void setPoNumber(String poNumber) {
        poEditText.setText(poNumber);
    }

    @Override
    public void setPoErrorVisible(boolean visible) {
        poErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProductErrorsVisible(boolean visible) {
        ProductAdapter adapter = productAdapter;
        // One flag applies error display to every row, so the full list is rebound.
        adapter.showErrors = visible;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setDeliveryDateErrorVisible(boolean visible) {
        requestedDeliveryDateErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDeliveryTypeErrorVisible(boolean visible) {
        deliveryTypeErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCustomerErrorVisible(boolean visible) {
        customerErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWarningVisible(boolean visible) {
        warningTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getClientName() {
        return clientName;
    }

    @Override
    public String getCustomerName() {
        return customerName;
    }

    @Override
    public String getLicenseStatus() {
        return licenseStatus;
    }

    @Override
    public String getSpecialInstructions() {
        // Returns the trimmed text, so whitespace-only instructions count as empty.
        return TextInputHelper.getTrimmedText(specialInstructionEditText);
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    @Override
    public String getCustomerStatus() {
        return customerStatus;
    }

    @Override
    public String getPoNumber() {
        return TextInputHelper.getTrimmedText(poEditText);
    }

    @Override
    public void setSelectedIndex(int index) {
        deliveryTypeSpinner.setSelection(index);
    }

    @Override
    public int getSelectedIndex() {
        // Returns -1 when the spinner has no selection.
        return deliveryTypeSpinner.getSelectedItemPosition();
    }


    /**
     * Null until onActivityCreated, so the view methods that use it must not run before then.
     */
    public ProductAdapter productAdapter;

    @Override
    public void onDestroy() {
        ((AddOrderPresenter) presenter).destroy();
        // The shared picker slot is cleared here, so a later screen cannot apply this screen's
        // stale selection.
        EmptyPlaceholder.EMPTY.payload = null;
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDatePicker(long mills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mills);

        DatePickerDialog pickerDialog = new DatePickerDialog(
                getContext(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // Subtracting one second keeps today selectable while every earlier day is disabled.
        pickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()-1000L);
        pickerDialog.show();
    }

    @Override
    public List<OrderProduct> getProducts() {
        // Returns the adapter's own list, so any change to it alters the rows on screen.
        return productAdapter.items;
    }
}
