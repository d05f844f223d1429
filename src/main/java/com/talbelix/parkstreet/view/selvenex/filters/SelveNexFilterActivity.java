/*
 * Hosts the filter fragment under a black-header layout and wires its presenter by hand. onCreate
 * adds the fragment on first creation or looks up the restored one. It then builds an
 * InventoryPresenter from services taken from the app component and hands it to its view through
 * setListener. For the fragment, setListener makes it the presenter field that its handlers cast
 * and use. The header gets a back image and a Reset text: the back click leaves through
 * onBackPressed, and Reset clears the presenter's SelveNexState.
 */
package com.talbelix.parkstreet.view.selvenex.filters;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import app.common.AnalyticsTracker;
import api.SelveNexApi;
import app.cache2.SelveNexCache;
import app.di.AppComponent;
import inventory.InventoryPresenter;
import app.feed.listeners.CategoryMapper;
import app.selvenex.SelveNexState;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.ModeDispatchUseCase;
import app.accounts.view.RequireUtil;

import java.util.Objects;

public class SelveNexFilterActivity extends BaseViewActivity {

    public SelveNexFilterActivity() {
    }

    //region [Fields]

    public InventoryPresenter presenter;

    //endregion

    //region [Constants]

    public static final int INITIAL_VALUE = 0;

    //endregion

    //region [Lifecycle]

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_with_black_header);

        // Binding against the whole decor view lets the generated binding find the header's left
        // image and text views and route their clicks to onClick and onResetClick.
        ButterKnife.bind(this, getWindow().getDecorView());

        SelveNexFilterFragment fragment;

        // A null bundle means a fresh start, so a new fragment gets the launch intent's extras;
        // after recreation the fragment manager has already restored one into the container, and
        // adding another would stack a duplicate.
        if (savedInstanceState == null) {
            fragment = new SelveNexFilterFragment();
            fragment.setArguments(getIntent().getExtras());
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (SelveNexFilterFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        // Assemble the presenter from the app component
        AppComponent component = getAppSettings();
        Objects.requireNonNull(component);
        // If the container held no fragment the check fails here, and a fragment of another type
        // fails at the cast above, before anything is handed to the presenter.
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = component.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        CategoryMapper mapper = new CategoryMapper(1);
        TaskExecutor taskExecutor = component.taskExecutor();
        ResultProvider resultProvider = RequireUtil.requireResultProvider(taskExecutor,
                "Cannot return null from a non-@Nullable component method", component,
                "Cannot return null from a non-@Nullable component method");
        SelveNexApi selveNexApi = component.selveNexApi();
        Objects.requireNonNull(selveNexApi, "Cannot return null from a non-@Nullable component method");
        ModeDispatchUseCase useCase = new ModeDispatchUseCase(taskExecutor, resultProvider, selveNexApi);
        SelveNexCache cache = component.selveNexCache();
        Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analyticsTracker = component.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        InventoryPresenter inventoryPresenter = new InventoryPresenter(fragment, navigator, mapper, useCase, cache, analyticsTracker);
        // The fragment's lifecycle methods cast its presenter field to InventoryPresenter, so this
        // hand-off has to happen here in onCreate, before those callbacks run.
        inventoryPresenter.view.setListener(inventoryPresenter);
        presenter = inventoryPresenter;

        String title = getString(R.string.filters);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            toolbarTitle.setVisibility(View.VISIBLE);
        }

        setLeftButtonImage(R.drawable.ic_back);
        Objects.requireNonNull(tvLeftButton).setText(getString(R.string.reset));
        Objects.requireNonNull(tvLeftButton).setVisibility(View.VISIBLE);
    }

    //endregion

    //region [Bindings]

    //Action Bar
    @OnClick
    public void onClick(View view) {
        // Bound to the header's back image; this path sets no result and saves nothing.
        onBackPressed();
    }

    //Reset

    @OnClick
    public void onResetClick(View view) {
        // Reset empties the three selection lists and the three date ranges in place and redraws,
        // but does not save, so leaving without Apply keeps the previously saved filter.
        InventoryPresenter inventoryPresenter = this.presenter;
        SelveNexState summaryData = inventoryPresenter.summaryData;
        summaryData.items.clear();
        summaryData.waivers.clear();
        summaryData.summaryItems.clear();
        summaryData.requestDate.reset();
        summaryData.approvedDate.reset();
        summaryData.submittedDate.reset();
        inventoryPresenter.refreshViews();
    }

    //endregion
}
