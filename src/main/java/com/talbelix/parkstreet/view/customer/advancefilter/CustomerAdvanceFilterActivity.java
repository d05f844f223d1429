/*
 * Hosts the customer advance-filter screen. onCreate places or recovers a
 * CustomerAdvanceFilterFragment in the container and wires a CustomerComponent around it. It then
 * builds a RetailOrderHelper from the component's view, navigator and analytics and hands that
 * helper to the view. The toolbar's back image and Reset text then handle going back and resetting
 * the selections.
 */
package com.talbelix.parkstreet.view.customer.advancefilter;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.talbelix.parkstreet.view.customer.CustomerComponent;
import com.parkstreet.R;

import app.common.AnalyticsTracker;
import app.customer.CustomerHolder;
import app.customer.CustomerView;
import app.di.AppComponent;
import app.feed.listeners.SelectionMapper;
import app.retail.RetailOrderHelper;

import java.util.Objects;

public class CustomerAdvanceFilterActivity extends BaseViewActivity {
    public RetailOrderHelper presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_with_black_header);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        CustomerAdvanceFilterFragment customerAdvanceFilterFragment;
        // On first creation, the intent extras become the fragment's arguments, which it reads in
        // onViewCreated. After recreation, the fragment manager has already restored the fragment,
        // so it is looked up rather than added a second time.
        if (savedInstanceState == null) {
            customerAdvanceFilterFragment = new CustomerAdvanceFilterFragment();
            customerAdvanceFilterFragment.setArguments(getIntent().getExtras());
            replaceFragment(R.id.container, customerAdvanceFilterFragment);
        } else {
            customerAdvanceFilterFragment =
                    (CustomerAdvanceFilterFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        // The component is rebuilt on every onCreate, so the presenter always wraps the fragment
        // instance currently in the container.
        CustomerComponent.Builder builder = new CustomerComponent.Builder(null);
        AppComponent appComponent = getAppSettings();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.module = new CustomerHolder(customerAdvanceFilterFragment);
        CustomerComponent customerComponent = (CustomerComponent) builder.build();
        CustomerView customerView = customerComponent.module.view;
        Objects.requireNonNull(customerView, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = customerComponent.appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analytics = customerComponent.appComponent.analyticsTracker();
        Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
        SelectionMapper resources = new SelectionMapper(0);
        presenter = new RetailOrderHelper(customerView, navigator, analytics, resources);
        // In CustomerAdvanceFilterFragment, onStart and every row tap call into this presenter, so
        // it has to be handed over here during onCreate.
        customerView.showData(presenter);
        setToolbar();
    }

    private void setToolbar() {
        String title = getString(R.string.filters);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            toolbarTitle.setVisibility(View.VISIBLE);
        }
        setLeftButtonImage(R.drawable.ic_back);
        tvLeftButton.setText(getString(R.string.reset));
        tvLeftButton.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void onClick(View view) {
        onBackPressed();
    }

    @OnClick
    public void onResetClick(View view) {
        presenter.view.showError();
        presenter.view.hideProgress();
    }
}
