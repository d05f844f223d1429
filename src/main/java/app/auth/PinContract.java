/*
 * Declares the presenter operations that the authentication screens and callbacks call, from
 * storing and checking the PIN to logout.
 */
package app.auth;

/** MVP contract for PIN-based authentication. */

public interface PinContract {

    void resumeLogin();

    void savePin(String pin);

    boolean verifyPin(String pin);

    void resetPin();

    void onAuthTypeSelected(int selectedIndex);

    void enableFingerprint();

    void onBiometricSuccess();

    void showPinEntry();

    void logout();

}
