/*
 * Hosts the company profile screen: the activity builds a CompanyProfileFragment from the
 * launching intent's extras, then in onCreate wires that same fragment to a
 * MyCompanyPresenterImpl. The presenter receives four request objects (product range, employee,
 * product, license), each built from the app component's CompanyApi, TaskExecutor and
 * ResultProvider, plus the component's AnalyticsTracker. Component results are checked with
 * Objects.requireNonNull or RequireUtil, so a missing dependency fails with a NullPointerException
 * during onCreate. The fragment gets its presenter through setPresenter, which has to happen
 * before its own lifecycle callbacks use the presenter.
 */
package com.talbelix.parkstreet.view.mycompany.companyprofile;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

import app.accounts.view.RequireUtil;

import java.util.Objects;

import app.usecase.CompanyEmployeeRequest;
import app.usecase.CompanyProductRangeRequest;
import app.usecase.CompanyProductRequest;
import app.usecase.LicenseRequest;

import api.CompanyApi;

import app.di.AppComponent;

import app.common.AnalyticsTracker;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

import mycompany.MyCompanyPresenter;
import mycompany.MyCompanyPresenterImpl;

public class CompanyProfileActivity extends ToolBarActivity {


    public static final int REQUEST_NONE = 0x00;

    /**
     * Passes the intent's extras through unchanged as the fragment's arguments, from which the
     * fragment reads class_id, company_id and external_user_id. When the intent has no extras the
     * bundle is null, and the fragment then keeps all three ids at 0.
     */
    @Override
    public Fragment createContentFragment() {

        CompanyProfileFragment profileFragment = new CompanyProfileFragment();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        profileFragment.setArguments(bundle);
        return profileFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent appComponent = getAppSettings();

        Objects.requireNonNull(appComponent);

        // The fragment held in contentFragment is read only after super.onCreate has run; any
        // other fragment type throws ClassCastException here, and a null value is rejected by the
        // next check.
        CompanyProfileFragment view = (CompanyProfileFragment) this.contentFragment;

        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");

        // Each request below fetches its own CompanyApi, TaskExecutor and ResultProvider from the
        // component, and both styles of null check let only non-null values reach the
        // constructors.
        CompanyApi rangeApi = appComponent.companyApi();
        Objects.requireNonNull(rangeApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor rangeExecutor = appComponent.taskExecutor();
        // checks the executor and returns the component's result provider, both non-null
        ResultProvider rangeResultProvider = RequireUtil.requireResultProvider(rangeExecutor,
                "Cannot return null from a non-@Nullable component method", appComponent,
                "Cannot return null from a non-@Nullable component method");
        CompanyProductRangeRequest productRangeRequest =
                new CompanyProductRangeRequest(rangeApi, rangeExecutor, rangeResultProvider);

        CompanyApi employeeApi = appComponent.companyApi();
        Objects.requireNonNull(employeeApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor employeeExecutor = appComponent.taskExecutor();
        Objects.requireNonNull(employeeExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider employeeResultProvider = appComponent.resultProvider();
        Objects.requireNonNull(employeeResultProvider, "Cannot return null from a non-@Nullable component method");
        CompanyEmployeeRequest employeeRequest =
                new CompanyEmployeeRequest(employeeApi, employeeExecutor, employeeResultProvider);

        CompanyApi productApi = appComponent.companyApi();
        Objects.requireNonNull(productApi, "Cannot return null from a non-@Nullable component method");
        TaskExecutor productExecutor = appComponent.taskExecutor();
        Objects.requireNonNull(productExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider productResultProvider = appComponent.resultProvider();
        Objects.requireNonNull(productResultProvider, "Cannot return null from a non-@Nullable component method");
        CompanyProductRequest productRequest =
                new CompanyProductRequest(productApi, productExecutor, productResultProvider);

        TaskExecutor licenseExecutor = appComponent.taskExecutor();
        ResultProvider licenseResultProvider = RequireUtil.requireResultProvider(licenseExecutor,
                "Cannot return null from a non-@Nullable component method", appComponent,
                "Cannot return null from a non-@Nullable component method");
        CompanyApi licenseApi = appComponent.companyApi();
        Objects.requireNonNull(licenseApi, "Cannot return null from a non-@Nullable component method");
        // LicenseRequest takes the executor and result provider before the API, unlike the other
        // three requests, so the argument order here has to match its constructor.
        LicenseRequest licenseRequest = new LicenseRequest(licenseExecutor, licenseResultProvider, licenseApi);

        AnalyticsTracker analyticsTracker = appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");

        // The presenter receives the fragment as its view, and setPresenter below completes the
        // two-way link; the fragment dereferences that presenter in onActivityCreated, onStart and
        // onDestroy without null checks.
        MyCompanyPresenter presenter = new MyCompanyPresenterImpl(
                view,
                productRangeRequest,
                employeeRequest,
                productRequest,
                licenseRequest,
                analyticsTracker);

        view.setPresenter(presenter);
    }
}
