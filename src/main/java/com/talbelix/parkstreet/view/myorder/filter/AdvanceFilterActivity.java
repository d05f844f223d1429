/*
 * Hosts the advanced order filter screen and builds the presenter that drives it. On a first
 * launch it adds an AdvanceFilterFragment to the container, passing the "open" intent extra as an
 * argument; on recreation it reuses the fragment already restored there. It then assembles an
 * OrdersPresenterImpl from app component dependencies, with the fragment as its view, hands the
 * presenter to that view and keeps it in presenter. The toolbar shows a title, a back image and a
 * reset text button; reset rewrites the presenter's state in place and asks it to redraw.
 */
package com.talbelix.parkstreet.view.myorder.filter;

import android.os.Bundle;
import android.view.View;

import app.common.AnalyticsTracker;
import app.cache2.MyOrderCache;
import app.di.AppComponent;
import app.feed.listeners.FilterItemMapper;
import app.feed.ScheduleSlot;
import app.model.task.ResultProvider;
import api.RetailOrderApi;
import app.orders.OrdersPresenterImpl;
import app.model.task.TaskExecutor;
import app.usecase.ServiceLookupUseCase;
import app.accounts.view.RequireUtil;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import java.util.List;
import java.util.Objects;

public class AdvanceFilterActivity extends BaseViewActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set at the end of onCreate. onResetClick reads and rewrites this object's state,
     * filterOptions and filterItemMapper fields directly.
     */
    public OrdersPresenterImpl presenter;

    /**
     * The view binding wires this to the left image view, so that button acts as back.
     */
    @OnClick
    public void onClick(View view) {

        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_with_black_header);
        ButterKnife.bind(this);

        AdvanceFilterFragment fragment;
        // A null bundle means a first launch. After recreation the fragment manager has already
        // put the fragment back in the container, so it is looked up instead of added again.
        if (savedInstanceState == null) {

            // The key is always put into the arguments, with a null value when the extra is
            // absent, and the fragment reads that back as null.
            String open = null;
            if (getIntent().hasExtra("open")) {
                open = getIntent().getStringExtra("open");
            }

            fragment = new AdvanceFilterFragment();

            Bundle args = new Bundle();
            args.putString("open", open);

            fragment.setArguments(args);
            addFragment(R.id.container, fragment);

        } else {
            // Gives null if nothing sits in the container, which the requireNonNull check below
            // then rejects with an exception.
            fragment = (AdvanceFilterFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        AppComponent appComponent = getAppComponent();
        Objects.requireNonNull(appComponent);
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        FilterItemMapper filterItemMapper = new FilterItemMapper();
        AnalyticsTracker analyticsTracker = appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        MyOrderCache myOrderCache = appComponent.myOrderCache();
        Objects.requireNonNull(myOrderCache, "Cannot return null from a non-@Nullable component method");
        RetailOrderApi retailOrderApi = appComponent.retailOrderApi();
        ResultProvider resultProvider = RequireUtil.requireDependency(retailOrderApi,
                "Cannot return null from a non-@Nullable component method", appComponent,
                "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = appComponent.taskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ServiceLookupUseCase serviceLookupUseCase =
                new ServiceLookupUseCase(taskExecutor, resultProvider, retailOrderApi);
        // The fragment is passed as the presenter's view, so the presenter's view callbacks arrive
        // in AdvanceFilterFragment.
        OrdersPresenterImpl ordersPresenter = new OrdersPresenterImpl(fragment, navigator, filterItemMapper,
                analyticsTracker, myOrderCache, serviceLookupUseCase);
        // Hands the presenter to its view. AdvanceFilterFragment stores it in showData and calls
        // loadFilterOptions on it in onViewCreated, so this has to happen here in onCreate, before
        // the fragment's view exists.
        ordersPresenter.view.showData(ordersPresenter);
        this.presenter = ordersPresenter;

        String title = getString(R.string.filters);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            toolbarTitle.setVisibility(View.VISIBLE);
        }
        setLeftButtonImage(R.drawable.ic_back);

        // The left text button is relabelled as reset. requireNonNull throws if the base class
        // left tvLeftButton unset.
        Objects.requireNonNull(tvLeftButton).setText(getString(R.string.reset));
        Objects.requireNonNull(tvLeftButton).setVisibility(View.VISIBLE);
    }

    /**
     * Restores the default filters. The open and all lists are rebuilt from filterOptions units
     * and targets, the schedule goes back to the default slot, and every other state list is
     * emptied. Needs presenter and its filterOptions, including the schedules list, to be
     * non-null.
     */
    @OnClick
    public void onResetClick(View view) {

        presenter.state.openOrders = presenter.filterItemMapper.mapItems(presenter.filterOptions.units);
        presenter.state.allOrders = presenter.filterItemMapper.mapItems(presenter.filterOptions.targets);

        List<ScheduleSlot> scheduleSlots = presenter.filterOptions.schedules;
        // These are cleared before the loop, so a list with no default slot leaves no schedule
        // selected and both dates null. If several slots are default the last one wins: for slots
        // with ids 3 (default) and 5 (default), selectedIndex ends as 5 with slot 5's start and
        // end.
        presenter.state.selectedIndex = -1;
        presenter.state.startDate = null;
        presenter.state.endDate = null;
        for (ScheduleSlot slot : scheduleSlots) {

            boolean isSelected = slot.isDefault();
            if (isSelected) {
                presenter.state.selectedIndex = slot.getId();
                presenter.state.startDate = slot.getStart();
                presenter.state.endDate = slot.getEnd();
            }
        }

        // These lists are emptied in place and loading is turned off, so refreshView redraws from
        // a fully reset state.
        presenter.state.closedOrders.clear();
        presenter.state.filters.clear();
        presenter.state.deliveryOrders.clear();
        presenter.state.pickupOrders.clear();
        presenter.state.cancelledOrders.clear();
        presenter.state.completedOrders.clear();
        presenter.state.selectedOrders.clear();
        presenter.state.sortedOrders.clear();
        presenter.state.unfilteredOrders.clear();
        presenter.state.pastOrders.clear();
        presenter.state.isLoading = false;

        presenter.refreshView();
    }

}
