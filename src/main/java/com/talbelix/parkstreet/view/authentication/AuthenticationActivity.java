/*
 * Locks the app behind a PIN or the device biometric prompt, acting as the AuthNavigator that
 * PinAuthPresenter drives. The intent's mode extra decides the flow: isSetup() reads it, onCreate
 * uses it to pick the first screen, and PinAuthenticationFragment reads it again for its title and
 * checks. The presenter is built from the application's security objects and a
 * BiometricAvailability, which offerFingerprint also asks. Outcomes come back through
 * navigateToHome, finishAuthentication or showLoginError.
 */
package com.talbelix.parkstreet.view.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.parkstreet.R;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.authentication.pin.PinAuthenticationFragment;

import app.auth.AuthDialogClickListener;
import app.auth.AuthNavigator;
import app.auth.BiometricCallback;
import app.auth.PinAuthPresenter;
import app.security.BiometricAvailability;
import presentation.base.BaseActivity;

/**
 * The app lock: mode 0 creates a PIN (after login) and offers the fingerprint, mode 1 asks for the
 * stored PIN (or the fingerprint when allowed) before the app is shown again.
 */
public class AuthenticationActivity extends BaseActivity implements AuthNavigator {

    private static final String EXTRA_MODE = "mode";

    private PinAuthPresenter presenter;
    private BiometricAvailability biometrics;

    /**
     * newIntent and D build the very same intent through this method.
     */
    public static Intent getStartIntent(Context context, int mode) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        return intent;
    }

    public static Intent newIntent(Context context, int mode) {
        return getStartIntent(context, mode);
    }

    public static Intent D(Context context, int mode) {
        return getStartIntent(context, mode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        AndroidApplication application = (AndroidApplication) getApplication();
        biometrics = new BiometricAvailability(this);
        presenter = new PinAuthPresenter(this, application.securityManager, application.keyManager, biometrics,
                application.prefs);
        // Runs only on a fresh start. After recreation the fragment manager restores the shown
        // fragment itself, and choosing again would add a second one.
        if (savedInstanceState == null) {
            if (isSetup()) {
                showPinScreen();
            } else {
                // Any mode other than setup hands the choice of screen to the presenter, starting
                // from the PIN type.
                presenter.onAuthTypeSelected(PinAuthenticationFragment.DEFAULT_INDEX);
            }
        }
    }

    public PinAuthPresenter getPresenter() {
        return presenter;
    }

    /**
     * A missing extra reads as 0, so an intent without a mode starts PIN creation.
     */
    public boolean isSetup() {
        return getIntent().getIntExtra(EXTRA_MODE, 0) == 0;
    }

    /** After a new PIN: asks whether to log in with the fingerprint when the device can, else resumes the login. */
    public void offerFingerprint() {
        if (biometrics.canAuthenticate()) {
            // The dialog can't be cancelled, so the user must answer; No carries on with the login
            // without the fingerprint.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.finger_print_enrollment_popup_text)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes, new AuthDialogClickListener(this, 0))
                    .setNegativeButton(R.string.no, (dialog, which) -> presenter.resumeLogin())
                    .show();
        } else {
            presenter.resumeLogin();
        }
    }

    @Override
    public void showPinScreen() {
        replaceFragment(R.id.container, new PinAuthenticationFragment());
    }

    @Override
    public void showBiometricPrompt() {
        BiometricPrompt prompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this),
                new BiometricCallback(this));
        // BiometricPrompt requires negative button text when device credentials aren't allowed,
        // and here it labels the way back to the PIN.
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.pin_enter_title))
                .setNegativeButtonText(getString(R.string.pin_hint))
                .build());
    }

    @Override
    public void navigateToHome() {
        setResult(Activity.RESULT_OK);
        ((AndroidApplication) getApplication()).navigator.navigateToHomeScreen(this);
    }

    @Override
    public void finishAuthentication() {
        // RESULT_OK tells a caller waiting on this activity that the lock was passed.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showLoginError() {
        // A failed login ends the session through the presenter instead of showing an error.
        presenter.logout();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** The lock stays: leaving the PIN screen closes the app instead of showing what lies behind it. */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        // During setup only this screen closes. When unlocking, finishAffinity also closes every
        // activity below it in the task that shares its affinity.
        if (isSetup()) {
            finish();
        } else {
            finishAffinity();
        }
    }
}
