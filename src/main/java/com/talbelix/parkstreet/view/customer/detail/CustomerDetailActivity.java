/*
 * Hosts the customer detail fragment in a header layout with a back image and gives that fragment
 * a presenter built from the application component. On a fresh start the fragment is created with
 * the launching intent's "bundle_data" bundle as its arguments. After re-creation, the copy that
 * the fragment manager holds in the container is reused instead. Every onCreate creates and sets a
 * new presenter, whichever way the fragment was found.
 */
package com.talbelix.parkstreet.view.customer.detail;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import app.accounts.view.RequireUtil;

import app.tabs.AttachmentTabsPresenter;

import app.usecase.CompanyRequest;

import api.CatalogApi;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.di.AppComponent;

public class CustomerDetailActivity extends BaseViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_with_header);
        ButterKnife.bind(this, getWindow().getDecorView());
        setLeftButtonImage(R.drawable.ic_back);
        setToolbarTitle(getString(R.string.customer_management));
        CustomerDetailFragment fragment;
        // Only a fresh start adds a fragment, because after re-creation the fragment manager has
        // already restored one into the container and adding another would stack a second copy.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getBundleExtra("bundle_data");
            fragment = new CustomerDetailFragment();
            fragment.setArguments(bundle);
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (CustomerDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        // Build the presenter from the dependencies of the application component.
        AppComponent component = getAppSettings();
        CatalogApi catalogApi = component.catalogApi();
        TaskExecutor taskExecutor = component.taskExecutor();
        ResultProvider resultProvider = RequireUtil.requireResultProvider(taskExecutor,
                "Cannot return null from a non-@Nullable component method", component,
                "Cannot return null from a non-@Nullable component method");
        // The presenter is a plain field of the fragment and is not saved, so a restored fragment
        // needs this new one; the fragment calls it from onViewCreated, onStart and onDestroy.
        fragment.setPresenter(new AttachmentTabsPresenter(fragment, new CompanyRequest(catalogApi, taskExecutor, resultProvider), component.navigator(), component.analyticsTracker()));
    }

    /**
     * No view id is given here; the binding class attaches this method to the left action image.
     */
    @OnClick
    public void onNavigationItemClicked() {
        onBackPressed();
    }
}
