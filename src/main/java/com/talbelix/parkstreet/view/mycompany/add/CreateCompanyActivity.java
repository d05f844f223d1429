/*
 * Builds the create-company flow around one CompanyAddViewModel. Its use cases share the app
 * component's CompanyApi, task executor and result provider, except ChangeCompanyRequest, which
 * uses the auth API instead. The activity observes the model's screen and error streams and hands
 * the model to the step fragments through getState.
 */
package com.talbelix.parkstreet.view.mycompany.add;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.talbelix.parkstreet.AndroidApplication;
import com.parkstreet.R;

import api.CompanyApi;
import app.di.AppComponent;
import app.ui.company.CompanyAddViewModel;
import app.ui.company.CreateCompanyStepObserver;
import app.ui.company.StateProvider;
import app.usecase.ChangeCompanyRequest;
import app.usecase.CompanyByLicenseRequest;
import app.usecase.CompanyCreateUseCase;
import app.usecase.LicenseSearchUseCase;
import app.usecase.LorbeTroRequest;
import presentation.base.BaseActivity;

/**
 * Hosts the create-company steps in R.id.container: CreateCompanyStepObserver swaps the step fragment
 * on each CompanyScreen of the shared view model and shows its errors; the steps reach the model
 * through viewModel.
 */
public class CreateCompanyActivity extends BaseActivity implements StateProvider {
    public static final int DEFAULT_VALUE = 0;

    public CompanyAddViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container needs its id before the observers below are registered, because the step
        // fragments are placed into R.id.container.
        container.setId(R.id.container);
        setContentView(container);
        AppComponent component = getAppSettings();
        CompanyApi api = component.getCompanyApi();
        viewModel = new CompanyAddViewModel((AndroidApplication) getApplication(), component.getNavigator(),
                component.getPreferencesCleaner(),
                new LorbeTroRequest(api, component.getTaskExecutor(), component.getResultProvider()),
                new LicenseSearchUseCase(api, component.getTaskExecutor(), component.getResultProvider()),
                new CompanyCreateUseCase(api, component.getTaskExecutor(), component.getResultProvider()),
                new CompanyByLicenseRequest(api, component.getTaskExecutor(), component.getResultProvider()),
                new ChangeCompanyRequest(component.getAuthApi(), component.getTaskExecutor(), component.getResultProvider()),
                component.getAnalyticsTracker());
        // One observer class serves both streams, told apart by its second argument.
        viewModel.companyTypeScreen.observe(this, new CreateCompanyStepObserver(this, 0));
        viewModel.errorEvent.observe(this, new CreateCompanyStepObserver(this, 1));
    }

    @Override
    public CompanyAddViewModel getState() {
        return viewModel;
    }

    @Override
    public void onDestroy() {
        // The model is made with new in onCreate, so it is cleared here, before super; each new
        // onCreate, a rotation included, builds a fresh one.
        viewModel.onCleared();
        super.onDestroy();
    }
}
