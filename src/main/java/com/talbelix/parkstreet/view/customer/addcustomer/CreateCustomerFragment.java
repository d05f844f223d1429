/*
 * Shows and submits the create-customer form: name, customer type, license, license state, phone
 * and email, plus two address pages in a ViewPager2. The activity injects a
 * CustomerStatusPresenter through setPresenter. onActivityCreated subscribes that presenter's
 * observers to the store's option lists, which fill the spinners, and sets up the address pager.
 * The create button copies the form into one shared Task, validates every field, and only when all
 * checks pass sends a request through the presenter's interactor. The CreateCustomerView getters
 * also feed the activity's unsaved-changes check, so they must keep returning trimmed text and raw
 * spinner positions.
 */
package com.talbelix.parkstreet.view.customer.addcustomer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.common.EditTextUtils;
import app.common.EmailValidator;
import app.customer.CustomerStore;
import customerform.CreateCustomerObserver;
import app.view.presenter.CreateCustomerView;
import app.view.presenter.CustomerSelectView;
import customerform.CustomerTypesObserver;
import customerform.LicenseStatesObserver;
import app.view.presenter.OrderPresenterView;
import app.view.presenter.ProfileView;
import app.listener.TextInputHelper;
import model.Task;
import app.feed.NamedOption;
import pager.AddressTabStrategy;
import reactive.core.Observable;
import schedulers.RxSchedulers;
import app.usecase.ItemQueryUseCase;
import app.usecase.UiHelper;
import app.util2.Logger;

import java.util.List;
import java.util.Objects;

public class CreateCustomerFragment extends BaseViewFragment implements CreateCustomerView, OrderPresenterView {

    @BindView(R.id.customerNameEditText)
    public EditText customerNameEditText;
    @BindView(R.id.customerTypeSpinner)
    public CustomSpinner customerTypeSpinner;
    @BindView(R.id.licenseEditText)
    public EditText licenseEditText;
    @BindView(R.id.licenseStateSpinner)
    public CustomSpinner licenseStateSpinner;
    @BindView(R.id.phoneEditText)
    public EditText phoneEditText;
    @BindView(R.id.emailEditText)
    public EditText emailEditText;
    @BindView(R.id.customerNameErrorTextView)
    public TextView customerNameErrorTextView;
    @BindView(R.id.customerTypeErrorTextView)
    public TextView customerTypeErrorTextView;
    @BindView(R.id.licenseErrorTextView)
    public TextView licenseErrorTextView;
    @BindView(R.id.licenseStateErrorTextView)
    public TextView licenseStateErrorTextView;
    @BindView(R.id.phoneErrorTextView)
    public TextView phoneErrorTextView;
    @BindView(R.id.emailErrorTextView)
    public TextView emailErrorTextView;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;

    /**
     * Created in onActivityCreated. Every method that reaches the address fragments through it
     * needs that step to have run.
     */
    public AddressPagerAdapter pagerAdapter;
    /**
     * Set by the activity before the fragment is added, or restored from saved state under
     * "text_input" after re-creation.
     */
    public String initialText;
    /**
     * One Task reused across create attempts. Each click overwrites its fields, but the type and
     * state ids are only written when a spinner has a selection, so values from an earlier attempt
     * can remain.
     */
    public Task customerRequest = new Task();
    /**
     * Always a CustomerStatusPresenter in practice; several methods cast it to reach its lists,
     * disposables, interactor and analytics.
     */
    public CustomerSelectView presenter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_create_new_customer, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity does not pass the text to a restored fragment, so the saved copy must be
        // read here before it is shown.
        if (savedInstanceState != null) {
            initialText = savedInstanceState.getString("text_input", null);
        }
        // setText(null) leaves the field empty, and the cursor moves past any prefilled name.
        customerNameEditText.setText(initialText);
        EditTextUtils.setCursorToEnd(customerNameEditText);

        // Load the spinner options on the main thread and keep the subscriptions in the presenter
        CustomerStatusPresenter customerPresenter = (CustomerStatusPresenter) presenter;
        CustomerStore store = CustomerStore.instance;
        // Options are delivered on the main thread because the observers end up setting spinner
        // adapters.
        Observable<List<NamedOption>> customerTypes = store.pendingCategories.observeOn(RxSchedulers.mainThread());
        CustomerTypesObserver customerTypesObserver = new CustomerTypesObserver(customerPresenter);
        customerTypes.subscribe(customerTypesObserver);
        // Each observer is added to the presenter's disposables, tying the subscription to the
        // presenter that onDestroy destroys.
        customerPresenter.disposables.add(customerTypesObserver);
        Observable<List<NamedOption>> licenseStates = store.pendingProducts.observeOn(RxSchedulers.mainThread());
        LicenseStatesObserver licenseStatesObserver = new LicenseStatesObserver(customerPresenter);
        licenseStates.subscribe(licenseStatesObserver);
        customerPresenter.disposables.add(licenseStatesObserver);

        // Keeps up to two pages on each side of the current one created, so both address pages
        // stay built while the other tab is showing. validate and clearForm use both.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new AddressPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        // Links the tabs to the pager pages, with AddressTabStrategy setting up each tab.
        new TabLayoutMediator(tabLayout, viewPager, new AddressTabStrategy(this)).attach();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null text is not written, so restoring reads the default null.
        if (initialText != null) {
            outState.putString("text_input", initialText);
        }
    }

    @Override
    public void onDestroy() {
        ((CustomerStatusPresenter) presenter).destroy();
        super.onDestroy();
    }

    @OnTouch({R.id.licenseStateSpinner, R.id.customerTypeSpinner})
    public boolean onSpinnerTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.licenseStateSpinner || view.getId() == R.id.customerTypeSpinner) {
            // Masking with ACTION_MASK removes pointer-index bits. The keyboard hides when a touch
            // on either spinner ends or is cancelled.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_CANCEL: {
                    UiHelper.hideKeyboard(getActivity());
                    break;
                }
                case MotionEvent.ACTION_UP:
                    UiHelper.hideKeyboard(getActivity());
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the spinner still handles the touch and
        // opens its dropdown.
        return false;
    }

    @OnClick(R.id.createCustomerButton)
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.createCustomerButton:{
                UiHelper.hideKeyboard(getActivity());
                CustomerStatusPresenter customerPresenter = (CustomerStatusPresenter) presenter;
                customerRequest.customerName = getCustomerName();
                // getSelectedItemPosition is -1 when nothing is selected, for example with an
                // empty adapter. The position indexes presenter.customers, so that list must match
                // the type spinner's adapter order.
                if (customerTypeSpinner.getSelectedItemPosition() > -1) {
                    customerRequest.customerTypeId = customerPresenter.customers.get(customerTypeSpinner.getSelectedItemPosition()).getId();
                    customerRequest.customerTypeName = customerPresenter.customers.get(customerTypeSpinner.getSelectedItemPosition()).getName();
                }
                customerRequest.license = getLicense();
                if (licenseStateSpinner.getSelectedItemPosition() > -1) {
                    // The license state position indexes presenter.filteredCustomers, which must
                    // match the state spinner's items.
                    customerRequest.licenseStateId = customerPresenter.filteredCustomers.get(licenseStateSpinner.getSelectedItemPosition()).getId();
                    customerRequest.licenseStateName = customerPresenter.filteredCustomers.get(licenseStateSpinner.getSelectedItemPosition()).getName();
                }
                customerRequest.phone = TextInputHelper.getTrimmedText(phoneEditText);
                customerRequest.email = getEmail();
                // Both address pages write into the same Task, the shipping one first and the
                // billing one second.
                pagerAdapter.shippingFragment.fillAddress(customerRequest);
                pagerAdapter.billingFragment.fillAddress(customerRequest);

                CreateCustomerView customerView = customerPresenter.view;
                // Hides the old top-level errors before revalidating. Phone has no check.
                customerView.clearErrors();
                // Every failed check shows its own error and clears isValid, so all problems
                // appear at once. For example, an empty name and an email of "a@" show both errors
                // together.
                boolean isValid;
                if (TextUtils.isEmpty(customerView.getCustomerName())) {
                    customerView.showCustomerNameError(true);
                    isValid = false;
                } else {
                    isValid = true;
                }
                if (customerView.getCustomerTypePosition() < 0) {
                    customerView.showCustomerTypeError(true);
                    isValid = false;
                }
                if (TextUtils.isEmpty(customerView.getLicense())) {
                    customerView.showLicenseError(true);
                    isValid = false;
                }
                if (customerView.getLicenseStatePosition() < 0) {
                    customerView.showLicenseStateError(true);
                    isValid = false;
                }
                // Email is optional: it is checked only when something was entered.
                if (!TextUtils.isEmpty(customerView.getEmail()) && !EmailValidator.isValid(customerView.getEmail())) {
                    customerView.showEmailError(true);
                    isValid = false;
                }
                ProfileView firstAddressView = customerView.getFirstAddressView();
                // Each address view may be null and is then skipped. Its own errors are cleared
                // before its fields are checked.
                if (firstAddressView != null) {
                    firstAddressView.clearAddressErrors();
                    if (TextUtils.isEmpty(firstAddressView.getAddressLine1())) {
                        firstAddressView.showAddressLine1Error(true);
                        isValid = false;
                    }
                    if (TextUtils.isEmpty(firstAddressView.getCity())) {
                        firstAddressView.showCityError(true);
                        isValid = false;
                    }
                    if (firstAddressView.getStatePosition() < 0) {
                        firstAddressView.showStateError(true);
                        isValid = false;
                    }
                    if (TextUtils.isEmpty(firstAddressView.getZip())) {
                        firstAddressView.showZipError(true);
                        isValid = false;
                    }
                }
                // The first error found on the second address switches to its page
                ProfileView secondAddressView = customerView.getSecondAddressView();
                if (secondAddressView != null) {
                    secondAddressView.clearAddressErrors();
                    if (TextUtils.isEmpty(secondAddressView.getAddressLine1())) {
                        // isValid is still true only when nothing above failed. The pager then
                        // jumps to the second address page only for its first error, and stays put
                        // when an earlier field already shows an error. Example: a valid top form
                        // with an empty billing city switches pages; with an empty name as well,
                        // it does not.
                        if (isValid) {
                            customerView.showAddressPage();
                        }
                        secondAddressView.showAddressLine1Error(true);
                        isValid = false;
                    }
                    if (TextUtils.isEmpty(secondAddressView.getCity())) {
                        if (isValid) {
                            customerView.showAddressPage();
                        }
                        secondAddressView.showCityError(true);
                        isValid = false;
                    }
                    if (secondAddressView.getStatePosition() < 0) {
                        if (isValid) {
                            customerView.showAddressPage();
                        }
                        secondAddressView.showStateError(true);
                        isValid = false;
                    }
                    if (TextUtils.isEmpty(secondAddressView.getZip())) {
                        if (isValid) {
                            customerView.showAddressPage();
                        }
                        secondAddressView.showZipError(true);
                        isValid = false;
                    }
                }
                if (isValid) {
                    try {
                        // Loading is shown before the request, and CreateCustomerObserver receives
                        // the result through the presenter.
                        customerView.showLoading();
                        String requestBody = customerPresenter.buildRequestBody(customerRequest);
                        customerPresenter.interactor.executeWith(new CreateCustomerObserver(customerPresenter), new ItemQueryUseCase.ItemQueryRequest(requestBody));
                    } catch (Exception e) {
                        // Failures from building the body or starting the request are only logged.
                        Logger.error("Exception", e.toString());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setCustomerTypeItems(final List<NamedOption> customers) {
        // ArrayAdapter labels each row with the option's toString().
        customerTypeSpinner.setAdapter(new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.place_retail_order_spinner_item, customers));
    }

    @Override
    public void setLicenseStateItems(final List<NamedOption> licenseStates) {
        licenseStateSpinner.setAdapter(new ArrayAdapter<>(Objects.requireNonNull(getActivity()), R.layout.place_retail_order_spinner_item, licenseStates));
    }

    @Override
    public void clearForm() {
        clearErrors();
        customerNameEditText.setText(null);
        // Selection 0 is the default state that the activity's back check treats as unchanged.
        customerTypeSpinner.setSelection(0);
        licenseEditText.setText(null);
        licenseStateSpinner.setSelection(0);
        phoneEditText.setText(null);
        emailEditText.setText(null);
        pagerAdapter.shippingFragment.resetForm();
        pagerAdapter.billingFragment.resetForm();
    }

    @Override
    public void navigateAndFinish(final Navigator navigator, final String message) {
        // Opens the customer screen with the message, then finishes the hosting activity.
        navigator.openCustomerScreen(Objects.requireNonNull(getActivity()), true, message);
        getActivity().finish();
    }

    @Override
    public String getCustomerName() {
        // Trimmed, so a name of only spaces counts as empty for both validation and the back
        // check.
        return TextInputHelper.getTrimmedText(customerNameEditText);
    }

    @Override
    public int getCustomerTypePosition() {
        // Returns -1 when the spinner has no selection, which validation reports as an error.
        return customerTypeSpinner.getSelectedItemPosition();
    }

    @Override
    public String getLicense() {
        return TextInputHelper.getTrimmedText(licenseEditText);
    }

    @Override
    public int getLicenseStatePosition() {
        return licenseStateSpinner.getSelectedItemPosition();
    }

    @Override
    public String getPhone() {
        return TextInputHelper.getTrimmedText(phoneEditText);
    }

    @Override
    public String getEmail() {
        return TextInputHelper.getTrimmedText(emailEditText);
    }

    @Override
    public ProfileView getFirstAddressView() {
        // The shipping fragment is the first address. validation and the back check use it first.
        return pagerAdapter.shippingFragment;
    }

    @Override
    public ProfileView getSecondAddressView() {
        // The billing fragment is the second address, whose errors switch the pager.
        return pagerAdapter.billingFragment;
    }

    @Override
    public void showCustomerNameError(final boolean show) {
        customerNameErrorTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCustomerTypeError(final boolean show) {
        customerTypeErrorTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLicenseError(final boolean show) {
        licenseErrorTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLicenseStateError(final boolean show) {
        licenseStateErrorTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmailError(final boolean show) {
        emailErrorTextView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAddressPage() {
        // Index 1 is the page that errors on the second address send the user to.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void fillShippingAddress(final Task task) {
        // A null task clears the second address. Otherwise its fields are filled, and the state
        // spinner is set by id through indexOfProduct.
        ShippingAddressFragment addressFragment = pagerAdapter.billingFragment;
        addressFragment.clearAddressErrors();
        if (task != null) {
            addressFragment.addressLine1EditText.setText(task.shippingAddressLine1);
            EditTextUtils.setCursorToEnd(addressFragment.addressLine1EditText);
            addressFragment.addressLine2EditText.setText(task.shippingAddressLine2);
            addressFragment.cityEditText.setText(task.shippingCity);
            // indexOfProduct turns the state id into a spinner position.
            addressFragment.stateSpinner.setSelection(addressFragment.presenter.indexOfProduct(task.shippingStateId));
            addressFragment.zipEditText.setText(task.shippingZip);
        } else {
            addressFragment.resetForm();
        }
    }

    @Override
    public void setPresenter(final CustomerSelectView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void clearErrors() {
        // Hides only the five top-level error views. Address errors are cleared by each address
        // view's clearAddressErrors.
        customerNameErrorTextView.setVisibility(View.GONE);
        customerTypeErrorTextView.setVisibility(View.GONE);
        licenseErrorTextView.setVisibility(View.GONE);
        licenseStateErrorTextView.setVisibility(View.GONE);
        emailErrorTextView.setVisibility(View.GONE);
    }

    @Override
    public Task getCustomerRequest() {
        // Only the first address is refreshed into the shared Task before it is returned.
        pagerAdapter.shippingFragment.fillAddress(customerRequest);
        return customerRequest;
    }

    @Override
    public Context getHostContext() {
        // Null while the fragment is detached from an activity.
        return getActivity();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request code 1 passes RESULT_OK on to the host and
        // finishes it.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1: {
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        CustomerStatusPresenter customerPresenter = (CustomerStatusPresenter) presenter;
        // Runs on every start, so each return to the screen logs a new screen view.
        customerPresenter.analytics.setPageName("Place a Retail Order");
        customerPresenter.analytics.logScreenView(getActivity(), "Create");
    }
}
