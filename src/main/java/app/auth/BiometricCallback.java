/*
 * Relays BiometricPrompt outcomes to the presenter owned by the authentication activity: success
 * finishes authentication, and the listed errors fall back to PIN entry.
 */
package app.auth;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.talbelix.parkstreet.view.authentication.AuthenticationActivity;

/**
 * Forwards biometric prompt results to the authentication presenter.
 */

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {

    private final AuthenticationActivity activity;

    public BiometricCallback(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        // Hardware absence or unavailability, timeout, either lockout, user cancel and the
        // negative button all drop back to the PIN screen; any other error code is ignored here.
        if (errorCode == BiometricPrompt.ERROR_HW_UNAVAILABLE
                || errorCode == BiometricPrompt.ERROR_TIMEOUT
                || errorCode == BiometricPrompt.ERROR_LOCKOUT
                || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT
                || errorCode == BiometricPrompt.ERROR_USER_CANCELED
                || errorCode == BiometricPrompt.ERROR_HW_NOT_PRESENT
                || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            activity.getPresenter().showPinEntry();
        }
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        activity.getPresenter().onBiometricSuccess();
    }

    /**
     * A rejected but valid biometric is not forwarded; only the error and success callbacks reach
     * the presenter.
     */
    @Override
    public void onAuthenticationFailed() {
    }
}
