/*
 * Declares the navigation and error callbacks a presenter drives, plus the Context it needs for
 * broadcasts.
 */
package app.auth;

import android.content.Context;

/** View contract for authentication screens. */
public interface AuthNavigator {
    void showPinScreen();
    void showBiometricPrompt();
    void navigateToHome();
    void finishAuthentication();
    void showLoginError();
    Context getContext();
}
