/*
 * Hosts the authentication setup flow. It builds the shared view model through the Dagger
 * component, shows the intro screen on a fresh start, and observes the view model's setup and
 * screen events. Fragments attached to this activity reach the same view model through
 * HasViewModel, so each step works on one shared instance.
 */
package com.talbelix.parkstreet.view.faAuth;

import auth.AuthSetupViewModel;
import auth.FaAuthSetupObserver;
import auth.HasViewModel;

import android.os.Bundle;

import app.auth.setup.AuthModule;
import app.auth.setup.DaggerAuthSetupComponent;

import com.parkstreet.R;

import app.di.AppComponent;

import java.util.Objects;

import presentation.base.BaseActivity;

public final class FaAuthSetupActivity extends BaseActivity implements HasViewModel {
    public static final int REQUEST_CODE = 0;

    public AuthSetupViewModel viewModel;

    public final AuthSetupViewModel requireViewModel() {
        return this.viewModel;
    }

    @Override
    public AuthSetupViewModel getViewModel() {
        return requireViewModel();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // The component is built and the view model is assigned before super.onCreate, so the view
        // model already exists if restored fragments attach during that call.
        DaggerAuthSetupComponent.Builder builder = new DaggerAuthSetupComponent.Builder();
        AppComponent appComponent = this.getAppSettings();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.module = new AuthModule();
        this.viewModel = ((DaggerAuthSetupComponent) builder.build()).authSetupViewModel();
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_auth);
        // A fresh flow starts at the intro screen; a restored one keeps its current step.
        if (bundle == null) {
            this.replaceFragment(R.id.container, new FaAuthIntroFragment());
        }
        this.requireViewModel().setupEvent.observe(this, new FaAuthSetupObserver(this, 0));
        this.requireViewModel().screenEvent.observe(this, new FaAuthSetupObserver(this, 1));
    }
}
