/*
 * Shows one address form, shipping or billing as set by addressType, and reads its inputs into a
 * CustomerAddress. onCreate builds the dependency component and a presenter, onCreateView binds
 * the layout, and onViewCreated hides the same-as-shipping box on the billing page and asks the
 * presenter to load. fillAddress maps the state spinner's position back through
 * presenter.getProductAt to get the state's name and id. The checkbox hands its state to a parent
 * fragment that implements OrderPresenterView.
 */
package com.talbelix.parkstreet.view.customer.addcustomer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnTouch;

import app.di.AppComponent;
import app.feed.NamedOption;
import entity.CustomerAddress;
import app.listener.TextInputHelper;
import app.usecase.UiHelper;
import app.view.presenter.OrderPresenterView;
import app.view.presenter.ProductListPresenter;
import app.view.presenter.ProductListView;
import app.view.presenter.ProfileView;
import app.view.presenter.ViewHolder;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.parkstreet.R;

import presentation.base.BaseFragment;

import java.util.List;
import java.util.Objects;

public class ShippingAddressFragment extends BaseFragment implements ProfileView {

    @BindView(R.id.addressLine1EditText)
    public EditText addressLine1EditText;

    @BindView(R.id.addressLine1ErrorTextView)
    public TextView addressLine1ErrorTextView;

    @BindView(R.id.addressLine2EditText)
    public EditText addressLine2EditText;

    @BindView(R.id.addressLine2ErrorTextView)
    public TextView addressLine2ErrorTextView;

    @BindView(R.id.cityEditText)
    public EditText cityEditText;

    @BindView(R.id.cityErrorTextView)
    public TextView cityErrorTextView;

    @BindView(R.id.stateSpinner)
    public CustomSpinner stateSpinner;

    @BindView(R.id.stateErrorTextView)
    public TextView stateErrorTextView;

    @BindView(R.id.zipEditText)
    public EditText zipEditText;

    @BindView(R.id.zipErrorTextView)
    public TextView zipErrorTextView;

    @BindView(R.id.sameAsShippingCheckBox)
    public CheckBox sameAsShippingCheckBox;

    /**
     * Set by AddressPagerAdapter right after construction, not from arguments. It picks which half
     * of CustomerAddress fillAddress writes and whether the checkbox shows.
     */
    public AddressPagerAdapter.AddressType addressType;

    /**
     * Created in onCreate, so it is available from onViewCreated onward; fillAddress uses it to
     * turn a spinner position into a state.
     */
    public ProductListView presenter;

    @Override
    public int getSelectedStateIndex() {
        // Returns -1 when the spinner has no selection, for example while its adapter is empty.
        return stateSpinner.getSelectedItemPosition();
    }

    @Override
    public String getAddressLine1() {
        return TextInputHelper.getTrimmedText(addressLine1EditText);
    }

    @Override
    public void setAddressLine1ErrorVisible(boolean visible) {
        addressLine1ErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getAddressLine2() {
        return TextInputHelper.getTrimmedText(addressLine2EditText);
    }

    @Override
    public String getCity() {
        return TextInputHelper.getTrimmedText(cityEditText);
    }

    @Override
    public void setCityErrorVisible(boolean visible) {
        cityErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setStateOptions(List<NamedOption> options) {
        FragmentActivity activity = getActivity();
        // Fails fast with a NullPointerException if the fragment is not attached, since the
        // adapter needs a context.
        Objects.requireNonNull(activity);
        ArrayAdapter<NamedOption> adapter = new ArrayAdapter<>(activity, R.layout.simple_spinner_item, options);
        stateSpinner.setAdapter(adapter);
    }

    @Override
    public void setStateErrorVisible(boolean visible) {
        stateErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getZip() {
        return TextInputHelper.getTrimmedText(zipEditText);
    }

    @Override
    public void setZipErrorVisible(boolean visible) {
        zipErrorTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearErrors() {
        setAddressLine1ErrorVisible(false);
        setCityErrorVisible(false);
        setStateErrorVisible(false);
        setZipErrorVisible(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The builder's fields are set directly before build, and the ProfileView is then read
        // back from the built component's view holder, which wraps this fragment.
        DaggerAddCustomerComponent.Builder builder = DaggerAddCustomerComponent.builder();
        AppComponent appComponent = getAppSettings();
        // getAppSettings must return a component here; null stops creation with a
        // NullPointerException.
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.viewHolder = new ViewHolder(this);
        ProfileView profileView = ((DaggerAddCustomerComponent) builder.build()).viewHolder.profileView;
        Objects.requireNonNull(profileView, "Cannot return null from a non-@Nullable @Provides method");
        presenter = new ProductListPresenter(profileView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_create_new_customer_address, container, false);
        // Binding here fills every @BindView field, so none of them may be used before this line.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnTouch
    public boolean onSpinnerTouch(View view, MotionEvent theMotionEvent) {
        //hide keyboard
        if (view.getId() == R.id.stateSpinner) {
            final int action = theMotionEvent.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    UiHelper.hideKeyboard(getActivity());
                    break;
            }
        }
        // Always false, so the touch is not consumed and the spinner still opens its dropdown.
        return false;
    }

    @OnCheckedChanged
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Does nothing unless the parent fragment implements OrderPresenterView, for example when
        // this fragment is hosted directly by an activity.
        if (getParentFragment() instanceof OrderPresenterView) {
            OrderPresenterView fragmentPresenterView = (OrderPresenterView) getParentFragment();
            if (checked) {
                // Checking passes the parent's current customer request to fillShippingAddress;
                // unchecking passes null instead.
                fragmentPresenterView.fillShippingAddress(fragmentPresenterView.getCustomerRequest());
            } else {
                fragmentPresenterView.fillShippingAddress(null);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the billing page hides the box; shipping and an unset addressType keep it visible.
        if (addressType == AddressPagerAdapter.AddressType.BILLING_ADDRESS) {
            sameAsShippingCheckBox.setVisibility(View.GONE);
        }
        // Runs after binding, so any callbacks the presenter makes into this view find the spinner
        // and error views in place.
        presenter.loadProducts();
    }

    public void resetForm() {
        clearErrors();
        addressLine1EditText.setText(null);
        addressLine2EditText.setText(null);
        cityEditText.setText(null);
        // Position 0 selects the first state option rather than clearing the choice.
        stateSpinner.setSelection(0);
        zipEditText.setText(null);
    }

    public CustomerAddress fillAddress(CustomerAddress customerAddress) {
        // If addressType is null, neither branch runs and the address is returned unchanged.
        if (addressType == AddressPagerAdapter.AddressType.SHIPPING_ADDRESS) {
            customerAddress.shippingAddressLine1 = getAddressLine1();
            customerAddress.shippingAddressLine2 = getAddressLine2();
            customerAddress.shippingCity = TextInputHelper.getTrimmedText(cityEditText);
            // At -1 the state name and id keep their previous values. With position 3 selected,
            // the name and id of presenter.getProductAt(3) are copied.
            if (stateSpinner.getSelectedItemPosition() > -1) {
                customerAddress.shippingStateName = presenter.getProductAt(stateSpinner.getSelectedItemPosition()).getName();
                customerAddress.shippingStateId = presenter.getProductAt(stateSpinner.getSelectedItemPosition()).getId();
            }
            customerAddress.shippingZip = TextInputHelper.getTrimmedText(zipEditText);
        } else if (addressType == AddressPagerAdapter.AddressType.BILLING_ADDRESS) {
            customerAddress.billingAddressLine1 = getAddressLine1();
            customerAddress.billingAddressLine2 = getAddressLine2();
            customerAddress.billingCity = TextInputHelper.getTrimmedText(cityEditText);
            if (stateSpinner.getSelectedItemPosition() > -1) {
                customerAddress.billingStateName = presenter.getProductAt(stateSpinner.getSelectedItemPosition()).getName();
                customerAddress.billingStateId = presenter.getProductAt(stateSpinner.getSelectedItemPosition()).getId();
            }
            customerAddress.billingZip = TextInputHelper.getTrimmedText(zipEditText);
        }
        // The same object passed in is returned, so calls for both pages can fill one address in
        // turn.
        return customerAddress;
    }
}
