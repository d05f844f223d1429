/*
 * Handles four kinds of LiveData values for LoginActivity, with the kind field choosing which one
 * an instance handles. Kind 0 takes a LoginScreen and sets the header title and subtitle. Kind 1
 * takes an AuthResponse and shows its verification message. Kind 2 takes a LoginStep and
 * navigates, replaces the fragment, shows a dialog or starts a two-factor status fetch. Any other
 * kind takes a Boolean that shows or hides the loader. A null value is ignored in every kind, and
 * dialog buttons get LoginDialogClickListener kinds chosen to match each button.
 */
package app.confirmemail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.talbelix.parkstreet.view.login.v2.ConfirmEmailFragment;
import com.talbelix.parkstreet.view.login.v2.LoginActivity;
import com.talbelix.parkstreet.view.login.v2.LoginScreen;
import com.talbelix.parkstreet.view.login.v2.LoginStep;
import com.parkstreet.R;

import app.feed.AuthResponse;

import kotlin.jvm.internal.Intrinsics;

public final class LoginActivityObserver implements androidx.lifecycle.Observer {
    /**
     * Every kind reads views or the view model from this activity, and it is also handed to each
     * dialog listener.
     */
    public final LoginActivity activity;
    // Selects which observed value this observer handles.
    public final int kind;

    @Override
    public final void onChanged(Object object) {
        int kind = this.kind;
        // Starts as View.VISIBLE; only the loader case changes it, to View.GONE, when the value
        // is false.
        int visibility = View.VISIBLE;
        // The kind is fixed at construction, so an instance registered for one value type throws
        // ClassCastException if given another.
        switch (kind) {
            case 0:
                LoginActivity loginActivity = this.activity;
                LoginScreen loginScreen = (LoginScreen) object;
                // Throws if the activity field is null, before any view is touched.
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                if (loginScreen != null) {
                    // A screen with no case here leaves the header text unchanged.
                    switch (loginScreen) {
                        // Login and ResetPassword use the activity's own header methods, while
                        // SignUp and VerifyAccount set both texts inline from string resources.
                        case Login:
                            loginActivity.showLoginHeader();
                            break;
                        case SignUp:
                            ((TextView) loginActivity.findViewById(R.id.titleTextView)).setText(loginActivity.getString(R.string.join_now));
                            ((TextView) loginActivity.findViewById(R.id.subTitleTextView)).setText(loginActivity.getString(R.string.get_free_account));
                            break;
                        case VerifyAccount:
                            ((TextView) loginActivity.findViewById(R.id.titleTextView)).setText(loginActivity.getString(R.string.verify_account));
                            ((TextView) loginActivity.findViewById(R.id.subTitleTextView)).setText(loginActivity.getString(R.string.verify_account_sub_header));
                            break;
                        case ResetPassword:
                            loginActivity.showResetPasswordHeader();
                            break;
                    }
                }
                return;
            case 1:
                LoginActivity loginActivity2 = this.activity;
                AuthResponse authResponse = (AuthResponse) object;
                Intrinsics.checkNotNullParameter(loginActivity2, "this$0");
                if (authResponse != null) {
                    String verificationMessage = authResponse.getVerificationMessage();
                    // A response without a verification message throws here, before the title is
                    // changed, so the header is never left half updated.
                    Intrinsics.checkNotNullExpressionValue(verificationMessage, "verificationData.verificationMessage");
                    ((TextView) loginActivity2.findViewById(R.id.titleTextView)).setText(loginActivity2.getString(R.string.confirm_that_its_you));
                    ((TextView) loginActivity2.findViewById(R.id.subTitleTextView)).setText(verificationMessage);
                }
                return;
            case 2:
                LoginActivity loginActivity3 = this.activity;
                LoginStep loginStep = (LoginStep) object;
                Intrinsics.checkNotNullParameter(loginActivity3, "this$0");
                if (loginStep == null) {
                    return;
                }
                // Steps with no case here, such as pinSetup and systemSetting published by
                // LoginDialogClickListener, are ignored by this observer.
                switch (loginStep) {
                    case faSetup:
                        LoginViewModel userViewModel = loginActivity3.getUserViewModel();
                        // faSetup first fetches the two-factor status; AuthSetupObserver handles the
                        // result with this view model.
                        userViewModel.getTwoFactorAuthStatusUseCase.execute(new AuthSetupObserver(userViewModel));
                        return;
                    case confirmEmail:
                        ((NestedScrollView) loginActivity3.findViewById(R.id.scrollView)).setVisibility(View.GONE);
                        loginActivity3.replaceFragmentOptionalBackStack(R.id.rootfragmentContainer, new ConfirmEmailFragment(), false);
                        return;
                    case selectClient:
                        int i5 = loginActivity3.getUserViewModel().preferences.sharedPreferences.getInt("marketPlace", 0);
                        // Leaves the login flow by navigating to the home screen through the view
                        // model's navigator.
                        loginActivity3.getUserViewModel().navigator.navigateToHomeScreen(loginActivity3);
                        return;
                    case showPinSetup:
                        // Every dialog in this switch is built the same way: a message, one or two
                        // buttons whose listener kinds pick the action, then shown at once.
                        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(loginActivity3);
                        builder.b(R.string.pin_setup_popup_message);
                        // Listener kind 0 publishes LoginStep.pinSetup, so Next is the only way
                        // onward from this dialog.
                        builder.e(R.string.next, new LoginDialogClickListener(loginActivity3, 0));
                        builder.a.k = false;
                        builder.a().show();
                        return;
                    case showFingerPrint:
                        androidx.appcompat.app.b_2.a_2 builder2 = new androidx.appcompat.app.b_2.a_2(loginActivity3);
                        builder2.b(R.string.finger_print_enrollment_popup_text);
                        // Kind 3 tries to enable fingerprint login, and kind 4 skips the
                        // two-factor setup.
                        builder2.e(R.string.enable, new LoginDialogClickListener(loginActivity3, 3));
                        builder2.c(R.string.skip, new LoginDialogClickListener(loginActivity3, 4));
                        builder2.a.k = false;
                        builder2.a().show();
                        return;
                    case showKeyguardNotSecured:
                        androidx.appcompat.app.b_2.a_2 builder3 = new androidx.appcompat.app.b_2.a_2(loginActivity3);
                        builder3.b(R.string.lock_screen_not_secured_popup_message);
                        // Kind 5 marks the settings as clicked and publishes systemSetting, and
                        // kind 6 falls to the listener's default, which skips the setup.
                        builder3.e(R.string.setting_title, new LoginDialogClickListener(loginActivity3, 5));
                        builder3.c(R.string.cancel, new LoginDialogClickListener(loginActivity3, 6));
                        builder3.a.k = false;
                        builder3.a().show();
                        return;
                    case showNotFingerPrint:
                        androidx.appcompat.app.b_2.a_2 builder4 = new androidx.appcompat.app.b_2.a_2(loginActivity3);
                        builder4.b(R.string.fingerprint_not_registered_popup_message);
                        // Kinds 1 and 2 do the same as kinds 5 and 6: settings, or skip.
                        builder4.e(R.string.setting_title, new LoginDialogClickListener(loginActivity3, 1));
                        builder4.c(R.string.cancel, new LoginDialogClickListener(loginActivity3, 2));
                        builder4.a.k = false;
                        builder4.a().show();
                        return;
                }
                return;
            default:
                LoginActivity loaderHostFragment = this.activity;
                Boolean bool = (Boolean) object;
                Intrinsics.checkNotNullParameter(loaderHostFragment, "this$0");
                // A false value hides the loader with GONE, and true keeps the initial VISIBLE.
                if (bool != null) {
                    boolean booleanValue = bool;
                    FrameLayout frameLayout = (FrameLayout) loaderHostFragment.findViewById(R.id.loaderView);
                    if (!booleanValue) {
                        visibility = View.GONE;
                    }
                    frameLayout.setVisibility(visibility);
                }
                return;
        }
    }

    /**
     * Kinds 0, 1 and 2 pick the screen, verification and step handlers, and any other number gives
     * the loader handler.
     */
    public LoginActivityObserver(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }
}
