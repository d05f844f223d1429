/*
 * Hosts the purchase-order advance filter screen. onCreate places an AdvanceFilterFragment in
 * R.id.container, or finds the one restored after recreation, builds a MyOrderPresenter for it
 * from AppComponent dependencies and links the two. The fragment calls back through
 * OrderSearchCommunicator to open search field screens in the same container. The
 * OrderSearchResultListener callbacks go back first, then pass the chosen options to the
 * presenter.
 */
package com.talbelix.parkstreet.view.purchaseorder.filter;

import android.os.Bundle;

import api.PurchaseOrderApi;
import app.cache2.PurchaseOrderCache;
import app.di.AppComponent;
import app.common.AnalyticsTracker;
import app.feed.NamedOption;
import app.accounts.view.RequireUtil;
import app.feed.listeners.FilterItemMapper;
import app.feed.model.ParcelableEntry;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.ModeDispatchUseCase;
import butterknife.ButterKnife;
import search.OrderSearchResultListener;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.talbelix.parkstreet.view.comman.SearchFieldFragment;
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.OrderSearchFieldFragment;
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.SearchType;
import com.parkstreet.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import myorder2.MyOrderPresenter;
import myorder2.MyOrderScreen;
import myorder2.MyOrderView;

public class AdvanceFilterActivity extends BaseViewActivity implements AdvanceFilterFragment.OrderSearchCommunicator, OrderSearchResultListener {

    public static final int UNSET_VALUE = 0;
    /**
     * Set at the end of onCreate; every later callback reads it, so they depend on onCreate having
     * finished.
     */
    public MyOrderView presenter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_with_empty_header);
        ButterKnife.bind(this, getWindow().getDecorView());

        AdvanceFilterFragment fragment;
        // After recreation the restored fragment is looked up rather than added again, which would
        // leave two copies in the container.
        if (savedInstanceState == null) {
            fragment = new AdvanceFilterFragment();
            addFragment(R.id.container, fragment);
        } else {
            fragment = (AdvanceFilterFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        AppComponent appComponent = getAppComponent();
        // Each dependency is checked for null so that a missing one fails here with a message, not
        // later inside the presenter.
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        MyOrderScreen view = fragment;
        Navigator navigator = appComponent.getNavigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        PurchaseOrderCache orderCache = appComponent.getPurchaseOrderCache();
        Objects.requireNonNull(orderCache, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = appComponent.getTaskExecutor();
        ResultProvider resultProvider = RequireUtil.requireResultProvider(taskExecutor,
                "Cannot return null from a non-@Nullable component method", appComponent,
                "Cannot return null from a non-@Nullable component method");
        PurchaseOrderApi orderApi = appComponent.getPurchaseOrderApi();
        Objects.requireNonNull(orderApi, "Cannot return null from a non-@Nullable component method");
        ModeDispatchUseCase dispatch = new ModeDispatchUseCase(taskExecutor, resultProvider, orderApi);
        FilterItemMapper itemMapper = new FilterItemMapper();
        // The fragment is the presenter's screen. Calling setPresenter on the presenter's view
        // lets AdvanceFilterFragment store it as myOrderView, which its onViewCreated then starts.
        MyOrderPresenter orderPresenter = new MyOrderPresenter(view, navigator, itemMapper, tracker, orderCache, dispatch);
        orderPresenter.view.setPresenter(orderPresenter);
        presenter = orderPresenter;
    }

    @Override
    public void onBackButtonClicked() {
        onBackPressed();
    }

    @Override
    public void openOrderSearchField(SearchType searchType) {
        // When the presenter has options for this type, all of them are both listed and
        // preselected; null options leave the new screen with no list.
        OrderSearchFieldFragment fragment = new OrderSearchFieldFragment();
        List<NamedOption> fields = presenter.getFilterOptions(searchType);
        if (fields != null) {
            fragment.setFieldList(fields);
            fragment.getSelectedFields().addAll(fields);
        }
        fragment.setSearchType(searchType);
        addFragmentAnimated(R.id.container, fragment, true, true);
    }

    @Override
    public void openSearchFields(List<ParcelableEntry> fieldList, List<ParcelableEntry> selectedFields) {
        // The given selection is copied into the new screen's selectedFields before its full list
        // is set; a null selection leaves it empty.
        SearchFieldFragment fragment = new SearchFieldFragment();
        if (selectedFields != null) {
            fragment.selectedFields.addAll(selectedFields);
        }
        fragment.setFieldList(fieldList);
        addFragmentAnimated(R.id.container, fragment, true, true);

    }

    @Override
    public void onSearchTypeItemsSelected(SearchType searchType, List<? extends NamedOption> selectedOptions) {
        // The search screen is left first, then the selection is routed by type, and any other
        // SearchType is ignored. The list is cast to ArrayList, so callers must pass one.
        onBackPressed();
        if (searchType == SearchType.InventoryProduct) {
            presenter.setProductFilterList((ArrayList<? extends NamedOption>) selectedOptions);
        } else if (searchType == SearchType.Brand) {
            presenter.setBrandFilterList((ArrayList<? extends NamedOption>) selectedOptions);
        } else if (searchType == SearchType.SubBrand) {
            presenter.setSubBrandFilterList((ArrayList<? extends NamedOption>) selectedOptions);
        } else if (searchType == SearchType.SubBrandProduct) {
            presenter.setSubBrandProductFilterList((ArrayList<? extends NamedOption>) selectedOptions);
        }
    }

    @Override
    public void onVendorsSelected(List<? extends ParcelableEntry> sellerFilterList) {
        // Same order as for search types: go back first, then give the sellers, which must be an
        // ArrayList, to the presenter.
        onBackPressed();
        presenter.setSellerFilterList((ArrayList<? extends ParcelableEntry>) sellerFilterList);
    }
}
