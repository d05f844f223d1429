/*
 * Serves as the OrdersView for the advanced filter screen and passes every user action to the
 * presenter set through showData. A tap on a filter row becomes a presenter open* call, and the
 * presenter calls back open*Options to start a picker with a fixed request code. The picked values
 * come back in onActivityResult, which routes each code to a matching presenter setter. The
 * presenter then pushes counts, the date range and the sample flag back through the show* and set*
 * methods. The "open" value is read when the view is created, kept across recreation, and passed
 * to loadFilterOptions.
 */
package com.talbelix.parkstreet.view.myorder.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.orders.OrdersPresenter;
import app.orders.OrdersView;
import app.feed.model.EmptyPlaceholder;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;
import presentation.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.SearchType;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

public class AdvanceFilterFragment extends BaseFragment implements OrdersView  {

    @BindView(R.id.applyButton)
    public Button applyButton;

    @BindView(R.id.approvalStatusDropdown)
    public TextView approvalStatusDropdown;

    @BindView(R.id.brandTextview)
    public TextView brandTextview;

    @BindView(R.id.customerTextview)
    public TextView customerTextview;

    @BindView(R.id.customerTypeTextview)
    public TextView customerTypeTextview;

    @BindView(R.id.dateRangeTextView)
    public TextView dateRangeTextView;

    @BindView(R.id.inventoryTextview)
    public TextView inventoryTextview;

    @BindView(R.id.licensedTypeTextview)
    public TextView licensedTypeTextview;

    @BindView(R.id.nationalAccountTextview)
    public TextView nationalAccountTextview;

    @BindView(R.id.orderStatusDropdown)
    public TextView orderStatusDropdown;

    @BindView(R.id.orderTypeDropdown)
    public TextView orderTypeDropdown;

    @BindView(R.id.isSampleSwitch)
    public SwitchCompat sampleCheckBox;

    @BindView(R.id.stateDistributorTextview)
    public TextView stateDistributorTextview;

    @BindView(R.id.subBrandProductTextview)
    public TextView subBrandProductTextview;

    @BindView(R.id.subBrandTextview)
    public TextView subBrandTextview;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are cleared each
     * time the view is torn down.
     */
    public Unbinder unbinder;

    /**
     * Assigned only through showData by the host activity. The lifecycle methods and handlers
     * below all dereference it, so it must be set before onViewCreated and onStart run.
     */
    public OrdersPresenter presenter;

    /**
     * Holds the "open" value from the arguments or from saved state, and is written back out in
     * onSaveInstanceState.
     */
    public String openValue;

    /**
     * showSample also drives this switch, so a presenter call to showSample that changes the state
     * comes back here as setSample. Setting the same checked value again does not re-fire the
     * listener, so mirroring isChecked does not recurse.
     */
    @OnCheckedChanged
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {

        sampleCheckBox.setChecked(isChecked);
        presenter.setSample(isChecked);
    }

    /**
     * Each bound row id maps to exactly one presenter call; any other id falls through the switch
     * and does nothing. The apply button saves through saveAndClose instead of opening a picker.
     */
    @OnClick
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.applyButton:
                presenter.saveAndClose();
                break;
            case R.id.approvalStatusDropdown:
                presenter.openApprovalStatusList();
                break;
            case R.id.brandTextview:
                presenter.openBrandList();
                break;
            case R.id.customerTextview:
                presenter.openCustomerSearch();
                break;
            case R.id.customerTypeTextview:
                presenter.openCustomerTypeList();
                break;
            case R.id.dateRangeTextView:
                presenter.openDateRange();
                break;
            case R.id.inventoryTextview:
                presenter.openInventoryList();
                break;
            case R.id.licensedTypeTextview:
                presenter.openLicensedTypeList();
                break;
            case R.id.nationalAccountTextview:
                presenter.openNationalAccountList();
                break;
            case R.id.orderStatusDropdown:
                presenter.openOrderStatusList();
                break;
            case R.id.orderTypeDropdown:
                presenter.openOrderTypeList();
                break;
            case R.id.stateDistributorTextview:
                presenter.openStateDistributorList();
                break;
            case R.id.subBrandProductTextview:
                presenter.openSubBrandProductList();
                break;
            case R.id.subBrandTextview:
                presenter.openSubBrandList();
                break;
        }
    }

    @Override
    public void showData(OrdersPresenter o) {
        // The host activity calls this right after building the presenter, before this fragment's
        // view is created.
        presenter = (OrdersPresenter) o;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myorder_advance_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {

        // The presenter is released only when the fragment itself is destroyed, not when just its
        // view is, so it survives view recreation.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields and detaches their listeners. The binding throws if unbind
        // runs twice, and onDestroyView pairs with a single onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Saving openValue lets the restore branch of onViewCreated find the same value after
        // recreation.
        outState.putString("open", openValue);
    }

    @Override
    public void onStart() {

        super.onStart();
        // Runs on every start, so returning from a picker screen logs the screen view again.
        presenter.logScreenView(getActivity(), "MyOrderAdvanceFilterFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // A fresh view takes "open" from the arguments, and a restored one from saved state. A
        // missing key gives null. loadFilterOptions runs on every view creation, including after rotation.
        if (savedInstanceState == null) {

            Bundle arguments = getArguments();
            openValue =
                    arguments != null && arguments.containsKey("open") ? arguments.getString("open") : null;
        } else {
            openValue = savedInstanceState.containsKey("open") ? savedInstanceState.getString("open") : null;
        }
        presenter.loadFilterOptions(openValue);
    }

    /**
     * Each show*Count method routes its count to the TextView of its own row through setCountText.
     */
    @Override
    public void showInventoryCount(int i) {
        setCountText(inventoryTextview, i);
    }

    @Override
    public void showLicensedTypeCount(int i) {
        setCountText(licensedTypeTextview, i);
    }

    @Override
    public void showNationalAccountCount(int i) {
        setCountText(nationalAccountTextview, i);
    }

    @Override
    public void showBrandCount(int i) {
        setCountText(brandTextview, i);
    }

    @Override
    public void showCustomerCount(int i) {
        setCountText(customerTextview, i);
    }

    @Override
    public void showOrderTypeCount(int i) {
        setCountText(orderTypeDropdown, i);
    }

    @Override
    public void showCustomerTypeCount(int i) {
        setCountText(customerTypeTextview, i);
    }

    @Override
    public void showOrderStatusCount(int i) {
        setCountText(orderStatusDropdown, i);
    }

    @Override
    public void showStateDistributorCount(int i) {
        setCountText(stateDistributorTextview, i);
    }

    @Override
    public void showSubBrandCount(int i) {
        setCountText(subBrandTextview, i);
    }

    @Override
    public void showApprovalStatusCount(int i) {
        setCountText(approvalStatusDropdown, i);
    }

    @Override
    public void showSubBrandProductCount(int i) {
        setCountText(subBrandProductTextview, i);
    }

    @Override
    public void setDateRange(String startDate, String endDate) {
        // Both ends must be non-empty: start "A" and end "B" give "A - B". If either is null or
        // empty, the text is cleared.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            dateRangeTextView.setText(String.format("%s - %s", startDate, endDate));
        } else {
            dateRangeTextView.setText(null);
        }
    }

    @Override
    public void showSample(boolean z) {
        // setChecked fires the change listener only when the state actually changes, and that
        // listener forwards the new state to presenter.setSample.
        sampleCheckBox.setChecked(z);
    }

    @Override
    public void close() {
        // getActivity is null when the fragment is detached, and in that case nothing is finished.
        Activity activity = getActivity();
        if (activity != null) {
            // Only the result code carries meaning to the caller; the intent holds no extras.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Non-OK results are ignored. Codes 2 to 12 need the "selected_filed_list" extra, and each
        // code feeds its own presenter setter; the date range screen, also opened with code 2,
        // returns its dates without that extra. Changing a code in an open* method below means
        // changing its branch here too.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // customer search results come from a shared holder, not from the intent
                ArrayList records = (ArrayList) EmptyPlaceholder.EMPTY.payload;
                presenter.setCustomers(records);
            } else if (data.hasExtra("selected_filed_list")) {
                if (requestCode == 2) {
                    presenter.setSubBrandProductItems(data.getParcelableArrayListExtra("selected_filed_list"));
                } else if (requestCode == 3) {
                    presenter.setOrderStatusItems(data.getParcelableArrayListExtra("selected_filed_list"));
                } else if (requestCode == 4) {
                    presenter.setOrderTypeItems(data.getParcelableArrayListExtra("selected_filed_list"));
                } else if (requestCode == 5) {
                    presenter.setApprovalStatusItems(data.getParcelableArrayListExtra("selected_filed_list"));
                } else if (requestCode == 6) {
                    presenter.setSubBrandItems(data.getParcelableArrayListExtra("selected_filed_list"));
                } else if (requestCode == 7) {
                    presenter.setInventoryItems(data.getParcelableArrayListExtra("selected_filed_list"));
                } else if (requestCode == 8) {
                    presenter.setBrandItems(data.getParcelableArrayListExtra("selected_filed_list"));
                } else if (requestCode == 9) {
                    presenter.setCustomerTypeItems(data.getParcelableArrayListExtra("selected_filed_list"));
                } else if (requestCode == 10) {
                    presenter.setLicensedTypeItems(data.getParcelableArrayListExtra("selected_filed_list"));
                } else if (requestCode == 11) {
                    presenter.setStateDistributorItems(data.getParcelableArrayListExtra("selected_filed_list"));
                } else if (requestCode == 12) {
                    presenter.setNationalAccountItems(data.getParcelableArrayListExtra("selected_filed_list"));
                }
            } else if (requestCode == 2) {
                // The whole date range intent is passed on to the presenter unchanged.
                presenter.readIntent(data);
            }
        }
    }

    @Override
    public void openCustomerSearch(Navigator navigator) {
        // Request code 1 is the one onActivityResult answers by reading customers from the shared
        // holder.
        navigator.navigateToSearchFieldWithApiCall(1, this, SearchType.CustomerSearch);
    }

    @Override
    public void openLicensedTypeOptions(Navigator navigator, List<ParcelableEntry> list, List<ParcelableEntry> list1) {
        // Each code below pairs with one branch in onActivityResult, for example 10 with
        // setLicensedTypeItems and 12 with setNationalAccountItems.
        navigator.navigateToSearchField(10, getActivity(), list, this, list1);
    }

    @Override
    public void openNationalAccountOptions(Navigator navigator, List<ParcelableEntry> list, List<ParcelableEntry> list1) {
        navigator.navigateToSearchField(12, getActivity(), list, this, list1);
    }

    @Override
    public void openSubBrandProductOptions(Navigator navigator, List<ParcelableEntry> list, List<ParcelableEntry> list1) {
        // Code 2 is also returned by the date range screen. onActivityResult tells the two apart
        // by checking for the "selected_filed_list" extra.
        navigator.navigateToSearchField(2, getActivity(), list, this, list1);
    }

    @Override
    public void openInventoryOptions(Navigator navigator, List<ParcelableEntry> list, List<ParcelableEntry> list1) {
        navigator.navigateToSearchField(7, getActivity(), list, this, list1);
    }

    @Override
    public void openOrderTypeOptions(Navigator navigator, List<ParcelableEntry> list, List<ParcelableEntry> list1) {
        navigator.navigateToSearchField(4, getActivity(), list, this, list1);
    }

    @Override
    public void openDateRangeOptions(Navigator navigator, List<ParcelableRecord> list, int i2, String str, String str2) {
        // No request code is passed here. The selected index and the two date strings are
        // forwarded unchanged so the picker can start with the current range.
        navigator.navigateToDateRangeDefaultRequest(getActivity(), list, this, i2, str, str2);
    }

    @Override
    public void openStateDistributorOptions(Navigator navigator, List<ParcelableEntry> list, List<ParcelableEntry> list1) {
        navigator.navigateToSearchField(11, getActivity(), list, this, list1);
    }

    @Override
    public void openSubBrandOptions(Navigator navigator, List<ParcelableEntry> list, List<ParcelableEntry> list1) {
        navigator.navigateToSearchField(6, getActivity(), list, this, list1);
    }

    @Override
    public void openCustomerTypeOptions(Navigator navigator, List<ParcelableEntry> list, List<ParcelableEntry> list1) {
        navigator.navigateToSearchField(9, getActivity(), list, this, list1);
    }

    @Override
    public void openOrderStatusOptions(Navigator navigator, List<ParcelableEntry> list, List<ParcelableEntry> list1) {
        navigator.navigateToSearchField(3, getActivity(), list, this, list1);
    }

    @Override
    public void openApprovalStatusOptions(Navigator navigator, List<ParcelableEntry> list, List<ParcelableEntry> list1) {
        navigator.navigateToSearchField(5, getActivity(), list, this, list1);
    }

    @Override
    public void openBrandOptions(Navigator navigator, List<ParcelableEntry> list, List<ParcelableEntry> list1) {
        navigator.navigateToSearchField(8, getActivity(), list, this, list1);
    }

    @Override
    public String getToken() {
        // Supplies the localized check_all string to the presenter through the view interface.
        return getString(R.string.check_all);
    }

    /**
     * A count above zero shows the number_selected text formatted with it, so 3 becomes that
     * string filled with 3. A count of zero or less clears the row's text.
     */
    public final void setCountText(TextView textView, int i) {
        if (i > 0) {
            textView.setText(getString(R.string.number_selected, Integer.valueOf(i)));
        } else {
            textView.setText("");
        }
    }

}
