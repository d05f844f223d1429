/*
 * Runs the two-step authentication settings screen inside a toolbar activity. onCreate builds a
 * Dagger component from the app component and a new AuthModule to get the AuthSetupViewModel, then
 * runs the superclass setup, binds views and observes the view model's setup and screen events
 * with two FaAuthEventObserver instances, told apart by 0 and 1. createContentFragment chooses the
 * first screen from the launching intent. getViewModel hands out the same instance through
 * requireViewModel, which throws if it is called before onCreate has assigned it.
 */
package com.talbelix.parkstreet.view.settings.twoStep;

import auth.AuthSetupViewModel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.auth.setup.AuthModule;
import app.auth.setup.DaggerAuthSetupComponent;
import app.di.AppComponent;

import butterknife.ButterKnife;

import com.talbelix.parkstreet.view.base.ToolBarActivity;
import com.talbelix.parkstreet.view.faAuth.FaAuthIntroFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import twostep.FaAuthEventObserver;
import flow.FlowHost;

public final class FaAuthSettingsActivity extends ToolBarActivity implements FlowHost {

    public AuthSetupViewModel viewModel;

    @Override
    public Fragment createContentFragment() {
        Bundle extras;
        // With 2FA already active, the details screen is shown instead of the intro
        if (this.getIntent().hasExtra("is_2FA_active") && this.getIntent().getIntExtra("is_2FA_active", FaAuthSettingsActivity.NO_EXTRA_FLAG) == 1) {
            // The whole intent extras bundle is forwarded, so the details fragment sees the same
            // keys the activity was started with.
            extras = this.getIntent().getExtras();
            Fragment fragment = new FaVerificationDetailsFragment();
            fragment.setArguments(extras);
            return fragment;
        } else {
            return new FaAuthIntroFragment();
        }
    }

    public final AuthSetupViewModel requireViewModel() {
        AuthSetupViewModel current = this.viewModel;
        if (current != null) {
            return current;
        } else {
            // The Kotlin intrinsic always throws UninitializedPropertyAccessException, so the
            // throw below is unreachable and only satisfies the compiler's need for a return or
            // throw.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw (RuntimeException)null;
        }
    }

    @Override
    public AuthSetupViewModel getViewModel() {
        return this.requireViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DaggerAuthSetupComponent.Builder builder = new DaggerAuthSetupComponent.Builder();
        AppComponent component = this.getAppSettings();
        Objects.requireNonNull(component);
        builder.appComponent = component;
        builder.module = new AuthModule();
        // The view model is assigned before super.onCreate so that any getViewModel call made
        // during the superclass setup finds it instead of throwing.
        this.viewModel = ((DaggerAuthSetupComponent) builder.build()).authSetupViewModel();
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        this.setLeftButtonImage(com.parkstreet.R.drawable.ic_back);
        // Both observers are registered with this activity as the first argument, alongside their
        // own copies of the activity reference.
        this.requireViewModel().setupEvent.e(this, new FaAuthEventObserver(this, 0));
        this.requireViewModel().screenEvent.e(this, new FaAuthEventObserver(this, 1));
    }

    /**
     * The default for getIntExtra, so an extra that is present but not an int reads as 0 and
     * counts as inactive.
     */
    public static final int NO_EXTRA_FLAG = 0;
}
