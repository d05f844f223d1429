/*
 * Draws the purchase-order filter form and forwards user actions to the MyOrderView presenter,
 * which setPresenter supplies before the view is created and onViewCreated starts. A click on a
 * filter row asks the presenter to load or open its options. The MyOrderScreen callbacks then open
 * an option screen through Navigator with request code 1, 6 or 7, or ask the host activity through
 * OrderSearchCommunicator to show a search screen. Chosen options come back as counts shown on the
 * rows. Applying filters ends the activity with RESULT_OK, and onDestroy stops the presenter.
 */
package com.talbelix.parkstreet.view.purchaseorder.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.appcompat.app.AppCompatActivity;

import app.feed.model.ParcelableEntry;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.custom.header.CustomToolbar;
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.SearchType;
import com.parkstreet.R;
import java.util.List;
import myorder2.MyOrderScreen;
import myorder2.MyOrderView;
import presentation.base.BaseFragment;

public class AdvanceFilterFragment extends BaseFragment implements MyOrderScreen {

    @BindView(R.id.ivLeftButton)
    public ImageView ivLeftButton;
    @BindView(R.id.toolbarTitle)
    public TextView toolbarTitle;
    @BindView(R.id.tvRightButton)
    public TextView tvLeftButton;
    @BindView(R.id.tvRightButton)
    public TextView tvRightButton;
    @BindView(R.id.vendorDropdown)
    public TextView vendorDropdown;
    @BindView(R.id.shipmentStatusDomDropdown)
    public TextView shipmentStatusDomDropdown;
    @BindView(R.id.shipmentStatusIntDropdown)
    public TextView shipmentStatusIntDropdown;
    @BindView(R.id.orderStatusDropdown)
    public TextView orderStatusDropdown;
    @BindView(R.id.brandTextview)
    public TextView brandTextview;
    @BindView(R.id.subBrandTextview)
    public TextView subBrandTextview;
    @BindView(R.id.subBrandProductTextview)
    public TextView subBrandProductTextview;
    @BindView(R.id.inventoryTextview)
    public TextView inventoryTextview;

    @BindView(R.id.toolbarLayout)
    public CustomToolbar toolbarLayout;
    @BindView(R.id.applyButton)
    public Button applyButton;

    /**
     * The host activity, cast in onAttach; the search-screen callbacks below go through it.
     */
    public OrderSearchCommunicator communicator;

    public Unbinder unbinder;
	/**
	 * Set through setPresenter. onViewCreated, the click handlers, onStart and onDestroy all use
	 * it, so it must be set before the view is created.
	 */
	public MyOrderView myOrderView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_order_advance_filter, container, false);
        // The Unbinder is kept so that onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) toolbarLayout.findViewById(R.id.toolbar));
        String title = getString(R.string.filters);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            toolbarTitle.setVisibility(View.VISIBLE);
        }
        if (ivLeftButton != null) {
            ivLeftButton.setVisibility(View.VISIBLE);
            ivLeftButton.setImageResource(R.drawable.ic_back);
        }
        // This field holds the view with id tvRightButton. It is labelled Reset here, and its
        // click runs onResetClick.
        tvLeftButton.setText(getString(R.string.reset));
        tvLeftButton.setVisibility(View.VISIBLE);
        // The presenter starts only after the views are bound, so any view it touches during start
        // is already set.
        myOrderView.start();

    }


    @Override
    public void setPresenter(Object presenter) {
        myOrderView = (MyOrderView) presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results count only with RESULT_OK and a "selected_filed_list" extra. The request code
        // picks the list, matching the codes used below: 1 for dates, 7 for orders and 6 for
        // statuses. Other codes are ignored.
        if (resultCode == Activity.RESULT_OK && data.hasExtra("selected_filed_list")) {
            if (requestCode == 1) {
                myOrderView.setDateFilterList(data.getParcelableArrayListExtra("selected_filed_list"));
            } else if (requestCode == 7) {
                myOrderView.setOrderList(data.getParcelableArrayListExtra("selected_filed_list"));
            } else if (requestCode == 6) {
                myOrderView.setStatusFilterList(data.getParcelableArrayListExtra("selected_filed_list"));
            }
        }
    }

    @Override
    public void openSearch(Navigator navigator) {
        // These four callbacks each open the host's search screen for one type: openSearch uses
        // InventoryProduct, openOrderDetails uses Brand, openFilter uses SubBrandProduct and
        // openSort uses SubBrand.
        communicator.openOrderSearchField(SearchType.InventoryProduct);

    }

    @Override
    public void openOrderDetails(Navigator navigator) {
        communicator.openOrderSearchField(SearchType.Brand);

    }

    @Override
    public void openFilter(Navigator navigator) {
        communicator.openOrderSearchField(SearchType.SubBrandProduct);

    }

    @Override
    public void openSort(Navigator navigator) {
        communicator.openOrderSearchField(SearchType.SubBrand);

    }

    @Override
    public void showFiltersApplied() {
        // Ends the filter screen with RESULT_OK and an empty Intent; nothing happens if the
        // fragment is no longer attached to an activity.
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    @Override
    public void showOrders(Navigator navigator, List<ParcelableEntry> orderOptionList, List<ParcelableEntry> selectedOrdersList) {
        // Request code 7 routes this screen's result to setOrderList in onActivityResult.
        navigator.navigateToSearchField(7, getActivity(), orderOptionList, this, selectedOrdersList);
    }

    @Override
    public void showDateOptions(Navigator navigator, List<ParcelableEntry> customDateOptionList, List<ParcelableEntry> filteredDateList) {
        // Request code 1 routes this screen's result to setDateFilterList in onActivityResult.
        navigator.navigateToSearchField(1, getActivity(), customDateOptionList, this, filteredDateList);
    }

    @Override
    public void showStatusOptions(Navigator navigator, List<ParcelableEntry> statusList, List<ParcelableEntry> filterStatusList) {
        // Request code 6 routes this screen's result to setStatusFilterList in onActivityResult.
        navigator.navigateToSearchField(6, getActivity(), statusList, this, filterStatusList);
    }

    @Override
    public void showStatusCount(int statusCount) {
        // Status counts and status filter counts share the shipmentStatusDomDropdown row. Date
        // counts and date filter counts likewise share shipmentStatusIntDropdown.
        setCountText(shipmentStatusDomDropdown, statusCount);
    }

    @Override
    public void showSellerCount(int sellerCount) {
        setCountText(vendorDropdown, sellerCount);
    }

    @Override
    public void showBrandCount(int brandCount) {
        setCountText(brandTextview, brandCount);
    }

    @Override
    public void showSubBrandCount(int subBrandCount) {
        setCountText(subBrandTextview, subBrandCount);
    }

    @Override
    public void showProductCount(int productCount) {
        setCountText(inventoryTextview, productCount);
    }

    @Override
    public void showSubBrandProductCount(int subBrandProductCount) {
        setCountText(subBrandProductTextview, subBrandProductCount);
    }


    @Override
    public void showDateFilterCount(int filtercount) {
        setCountText(shipmentStatusIntDropdown, filtercount);
    }

    @Override
    public void showStatusFilterCount(int count) {
        setCountText(shipmentStatusDomDropdown, count);
    }


    /**
     * A positive count shows the number_selected text with the count filled in; for example 3
     * formats that string with 3. Zero or a negative count clears the row.
     */
    public final void setCountText(TextView textView, int count) {
        if (count > 0) {
            textView.setText(getString(R.string.number_selected, count));
        } else {
            textView.setText("");
        }
    }


    @Override
    public void showDateCount(int dateCount) {
        setCountText(shipmentStatusIntDropdown, dateCount);
    }

    @Override
    public void showOrderCount(int orderCount) {
        setCountText(orderStatusDropdown, orderCount);
    }

    @Override
    public void showSellerOptions(List<ParcelableEntry> totalSellerList, List<ParcelableEntry> filteredSellerList) {
        // Sellers open in a screen the host activity adds to its own container, not through
        // Navigator.
        communicator.openSearchFields(totalSellerList, filteredSellerList);

    }

    @OnClick({R.id.applyButton,
            R.id.brandTextview,
            R.id.inventoryTextview,
            R.id.orderStatusDropdown,
            R.id.shipmentStatusDomDropdown,
            R.id.shipmentStatusIntDropdown,
            R.id.subBrandProductTextview,
            R.id.subBrandTextview,
            R.id.vendorDropdown})
    public void onClick(View view) {
        // One handler serves the apply button and every filter row, and the view id picks which
        // presenter call to make.
        switch (view.getId()) {
            case R.id.applyButton:
                myOrderView.applyFilters();
                break;

            case R.id.inventoryTextview:
                myOrderView.openSearch();
                break;

            case R.id.brandTextview:
                myOrderView.openOrderDetails();
                break;

            case R.id.orderStatusDropdown:
                myOrderView.loadOrders();
                break;

            case R.id.shipmentStatusDomDropdown:
                myOrderView.loadStatusFilterOptions();
                break;

            case R.id.shipmentStatusIntDropdown:
                myOrderView.loadDateFilterOptions();
                break;

            case R.id.subBrandProductTextview:
                myOrderView.openFilter();
                break;

            case R.id.subBrandTextview:
                myOrderView.openSort();
                break;

            case R.id.vendorDropdown:
                myOrderView.loadSellerFilterOptions();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails right away with a RuntimeException naming the activity class when the host
            // does not implement OrderSearchCommunicator.
            communicator = (OrderSearchCommunicator) context;
        } catch (ClassCastException e) {
            throw new RuntimeException("Activity class '" + context.getClass().getSimpleName() + "' must implement OrderSearchCommunicator");
        }
    }

    @Override
    public void onDestroyView() {
        // Only the view bindings are released here. The presenter is stopped later in onDestroy,
        // so it outlives a view recreation.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        myOrderView.stop();
        super.onDestroy();
    }

    @Override
    public String getSearchText() {
        return getString(R.string.check_all);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screen tracking runs each time the fragment starts, not only on first creation.
        myOrderView.trackScreen(getActivity(), "MyPurchaseOrderAdvanceFilterFragment");
    }

    @OnClick(R.id.ivLeftButton)
    public void onLeftButtonClick(View view) {
        // The back icon behaves the same as the system back press.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tvRightButton)
    public void onResetClick(View view) {
        myOrderView.resetFilters();
    }

    /**
     * AdvanceFilterActivity implements this, and onAttach checks it, to show search screens in its
     * container.
     */
    public interface OrderSearchCommunicator {
        void openOrderSearchField(SearchType searchType);

        void openSearchFields(List<ParcelableEntry> fieldList, List<ParcelableEntry> selectedFields);
    }
}
