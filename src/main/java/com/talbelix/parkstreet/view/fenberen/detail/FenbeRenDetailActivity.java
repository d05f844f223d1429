/*
 * Hosts a FenbeRenDetailFragment and wires its presenter by hand from the application's component.
 * createContentFragment passes the intent's "bundle_data" bundle to the fragment as its arguments.
 * onCreate then reads the content fragment and builds a completion use case and an entity refresh
 * request from services taken from the component. It passes those, with the navigator and
 * analytics tracker, into a FenbeRenDetailPresenter that is handed to the fragment through
 * showData.
 */
package com.talbelix.parkstreet.view.fenberen.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.ToolBarActivity;

import app.accounts.view.RequireUtil;

import java.util.Objects;

import app.usecase.CompletionUseCase;
import app.usecase.EntityRefreshRequest;

import api.ColaApi;
import api.VendorApi;

import app.galtavan.FenbeRenDetailPresenter;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

import app.common.AnalyticsTracker;

import app.di.AppComponent;

public class FenbeRenDetailActivity extends ToolBarActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public Fragment createContentFragment() {
        // A missing extra yields null, so the fragment then starts with no arguments.
        Bundle data = getIntent().getBundleExtra("bundle_data");

        FenbeRenDetailFragment fragment =
                new FenbeRenDetailFragment();

        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // contentFragment is read only after super.onCreate; if it is still null, the
        // requireNonNull check below throws.
        super.onCreate(savedInstanceState);

        // Builds the presenter's dependencies from the app component and hands it to the fragment
        AppComponent component = getAppSettings();
        Objects.requireNonNull(component);
        FenbeRenDetailFragment fragment = (FenbeRenDetailFragment) contentFragment;
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");

        // The completion use case gets its own vendor API, executor and result provider from the
        // component.
        VendorApi vendorApi = component.vendorApi();
        Objects.requireNonNull(vendorApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor taskExecutor = component.taskExecutor();
        ResultProvider resultProvider = RequireUtil.requireResultProvider(taskExecutor,
                "Cannot return null from a non-@Nullable component method", component,
                "Cannot return null from a non-@Nullable component method");
        CompletionUseCase completionUseCase = new CompletionUseCase(vendorApi, taskExecutor, resultProvider);

        // The refresh request fetches a separate executor, result provider and vendor API, and
        // adds the COLA API.
        TaskExecutor refreshExecutor = component.taskExecutor();
        ResultProvider refreshResultProvider = RequireUtil.requireResultProvider(refreshExecutor,
                "Cannot return null from a non-@Nullable component method", component,
                "Cannot return null from a non-@Nullable component method");
        VendorApi refreshVendorApi = component.vendorApi();
        Objects.requireNonNull(refreshVendorApi, "Cannot return null from a non-@Nullable component method");
        ColaApi colaApi = component.colaApi();
        Objects.requireNonNull(colaApi, "Cannot return null from a non-@Nullable component method");
        EntityRefreshRequest entityRefreshRequest = new EntityRefreshRequest(refreshExecutor,
                refreshResultProvider, refreshVendorApi, colaApi);

        Navigator navigator = component.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker analyticsTracker = component.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");

        // The fragment is both the presenter's view and the receiver of the presenter, so it must
        // already exist here.
        fragment.showData(new FenbeRenDetailPresenter(fragment,
                completionUseCase,
                entityRefreshRequest,
                navigator,
                analyticsTracker));

    }
}
