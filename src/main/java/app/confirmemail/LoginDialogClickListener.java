/*
 * Runs the button actions of the dialogs shown by LoginActivityObserver, with the kind field
 * choosing the action and the clicked button index ignored. Every action goes through the
 * activity's LoginViewModel. It either publishes a LoginStep on nextStep, which
 * LoginActivityObserver then handles, or calls skipFaSetup. Kind 3 also checks device security and
 * biometrics and creates keys before it picks the next step.
 */
package app.confirmemail;

import android.content.DialogInterface;
import android.os.Build;

import com.talbelix.parkstreet.view.login.v2.LoginActivity;
import com.talbelix.parkstreet.view.login.v2.LoginStep;

import kotlin.jvm.internal.Intrinsics;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog button action this listener performs.
    public final int kind;
    public final LoginActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int whichButton) {
        // Kinds 1 and 5 do the same thing, and so do kinds 2, 4 and any other number.
        switch (kind) {
            case 0:
                LoginActivity loginActivity = activity;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.getUserViewModel().nextStep.i(LoginStep.pinSetup);
                return;
            case 1:
                LoginActivity loginActivity2 = activity;
                Intrinsics.checkNotNullParameter(loginActivity2, "this$0");
                LoginViewModel userViewModel = loginActivity2.getUserViewModel();
                // The settings click is stored before systemSetting is published, so the stored
                // flag is already set when that step is handled.
                userViewModel.storage.setFingerprintSettingsClicked(true);
                userViewModel.nextStep.i(LoginStep.systemSetting);
                return;
            case 2:
                LoginActivity loginActivity3 = activity;
                Intrinsics.checkNotNullParameter(loginActivity3, "this$0");
                loginActivity3.getUserViewModel().skipFaSetup();
                return;
            case 3:
                LoginActivity loginActivity4 = activity;
                Intrinsics.checkNotNullParameter(loginActivity4, "this$0");
                LoginViewModel userViewModel2 = loginActivity4.getUserViewModel();
                // If the device has no secure lock screen or no biometrics, no key is created and
                // the keyguard dialog is shown instead.
                if (!userViewModel2.systemServices.isDeviceSecure() || !userViewModel2.systemServices.hasBiometrics()) {
                    userViewModel2.nextStep.i(LoginStep.showKeyguardNotSecured);
                    return;
                }
                // Keys are created only on API 23 or later, and the credentials key is created
                // even when no fingerprint key is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (userViewModel2.systemServices.hasBiometrics()) {
                        userViewModel2.encryptionServices.createFingerprintKey();
                    }
                    userViewModel2.encryptionServices.createConfirmCredentialsKey();
                }
                // Fingerprint use is allowed in storage before faSetup is published, which makes
                // LoginActivityObserver fetch the two-factor status.
                if (userViewModel2.systemServices.hasBiometrics()) {
                    userViewModel2.storage.setFingerprintAllowed(true);
                    userViewModel2.nextStep.i(LoginStep.faSetup);
                    return;
                }
                userViewModel2.nextStep.i(LoginStep.showNotFingerPrint);
                return;
            case 4:
                LoginActivity loginActivity5 = activity;
                Intrinsics.checkNotNullParameter(loginActivity5, "this$0");
                loginActivity5.getUserViewModel().skipFaSetup();
                return;
            case 5:
                LoginActivity loginActivity6 = activity;
                Intrinsics.checkNotNullParameter(loginActivity6, "this$0");
                LoginViewModel userViewModel3 = loginActivity6.getUserViewModel();
                userViewModel3.storage.setFingerprintSettingsClicked(true);
                userViewModel3.nextStep.i(LoginStep.systemSetting);
                return;
            default:
                LoginActivity loginActivity7 = activity;
                Intrinsics.checkNotNullParameter(loginActivity7, "this$0");
                loginActivity7.getUserViewModel().skipFaSetup();
                return;
        }
    }

    /**
     * Kinds 0 to 5 have their own cases, and any other number skips the two-factor setup.
     */
    public LoginDialogClickListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }
}
