/*
 * Reacts to values emitted to the sign-up fragment, with the int fixed at construction choosing
 * how each value is read. Index 0 updates five form fields and their error labels from a
 * SignUpUiState, and index 1 forwards an ExceptionStat to showError. Index 2 routes a LoginStep
 * through the view model's Navigator with a request code per step, and index 3 shows a dialog for
 * a registered email. Any other index swaps in a LoginFragment when the screen is Login. Every
 * branch ignores a null value, and each instance is bound to one stream whose type matches its
 * index.
 */
package app.confirmemail;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.b_2;
import androidx.lifecycle.Observer;
import androidx.transition.Fade;
import androidx.transition.Slide;

import app.common.FragmentDismissListener;
import app.view.presenter.DialogClickHandler;
import app.usecase.DateUtils;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.login.v2.EmailRegistrationStatus;
import com.talbelix.parkstreet.view.login.v2.LoginFragment;
import com.talbelix.parkstreet.view.login.v2.LoginScreen;
import com.talbelix.parkstreet.view.login.v2.LoginStep;
import com.talbelix.parkstreet.view.login.v2.SignUpFragment;
import com.parkstreet.R;
import presentation.base.BaseFragment;

public final class SignUpObserver2 implements Observer<Object> {

    public final SignUpFragment fragment;
    /**
     * Must match the emitted type: case 0 casts to SignUpUiState, 1 to ExceptionStat, 2 to
     * LoginStep, 3 to SignUpEvent and anything else to LoginScreen, so a mismatch throws
     * ClassCastException on the first non-null value.
     */
    public final int caseIndex;

    public SignUpObserver2(SignUpFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseIndex) {
            case 0: {
                Fragment host = this.fragment;
                SignUpUiState state = (SignUpUiState) value;
                if (state != null) {
                    // getView() is re-read before each lookup. A fragment without a view therefore
                    // passes null on rather than a view it held earlier.
                    View view = host.getView();
                    // Each of the five edit texts is paired with its own field's hasError:
                    // firstName, lastName, email, password and confirmPassword, in that order.
                    DateUtils.setFocusHighlight((EditText) (view == null ? null : view.findViewById(R.id.firstNameEditText)), state.firstNameError.hasError);
                    View view2 = host.getView();
                    DateUtils.setFocusHighlight((EditText) (view2 == null ? null : view2.findViewById(R.id.lastNameEditText)), state.lastNameError.hasError);
                    View view3 = host.getView();
                    DateUtils.setFocusHighlight((EditText) (view3 == null ? null : view3.findViewById(R.id.emailEditText)), state.emailError.hasError);
                    View view4 = host.getView();
                    DateUtils.setFocusHighlight((EditText) (view4 == null ? null : view4.findViewById(R.id.passwordEditText)), state.passwordError.hasError);
                    View view5 = host.getView();
                    DateUtils.setFocusHighlight((EditText) (view5 == null ? null : view5.findViewById(R.id.confirmPasswordEditText)), state.confirmPasswordError.hasError);
                    // Unlike the reset screen, each label shows the error string from the state.
                    if (state.firstNameError.hasError) {
                        // The label takes the state's error string. A TextFieldError built with
                        // the mask constructor always has a null error, so only one made with the
                        // two-argument constructor brings text here.
                        View view6 = host.getView();
                        ((TextView) (view6 == null ? null : view6.findViewById(R.id.firstNameErrorTextView))).setText(state.firstNameError.error);
                        View view7 = host.getView();
                        ((TextView) (view7 == null ? null : view7.findViewById(R.id.firstNameErrorTextView))).setVisibility(View.VISIBLE);
                    } else {
                        // A cleared field's label is hidden with GONE but keeps its old text; the
                        // next error sets new text before making it visible again.
                        View view8 = host.getView();
                        ((TextView) (view8 == null ? null : view8.findViewById(R.id.firstNameErrorTextView))).setVisibility(View.GONE);
                    }
                    if (state.lastNameError.hasError) {
                        View view9 = host.getView();
                        ((TextView) (view9 == null ? null : view9.findViewById(R.id.lastNameErrorTextView))).setText(state.lastNameError.error);
                        View view10 = host.getView();
                        ((TextView) (view10 == null ? null : view10.findViewById(R.id.lastNameErrorTextView))).setVisibility(View.VISIBLE);
                    } else {
                        View view11 = host.getView();
                        ((TextView) (view11 == null ? null : view11.findViewById(R.id.lastNameErrorTextView))).setVisibility(View.GONE);
                    }
                    // Example: a state with only emailError set shows emailErrorTextView and hides
                    // the other four labels, while all five edit texts still receive their own
                    // hasError.
                    if (state.emailError.hasError) {
                        View view12 = host.getView();
                        ((TextView) (view12 == null ? null : view12.findViewById(R.id.emailErrorTextView))).setText(state.emailError.error);
                        View view13 = host.getView();
                        ((TextView) (view13 == null ? null : view13.findViewById(R.id.emailErrorTextView))).setVisibility(View.VISIBLE);
                    } else {
                        View view14 = host.getView();
                        ((TextView) (view14 == null ? null : view14.findViewById(R.id.emailErrorTextView))).setVisibility(View.GONE);
                    }
                    if (state.passwordError.hasError) {
                        View view15 = host.getView();
                        ((TextView) (view15 == null ? null : view15.findViewById(R.id.signUpPasswordErrorTextView))).setText(state.passwordError.error);
                        View view16 = host.getView();
                        ((TextView) (view16 == null ? null : view16.findViewById(R.id.signUpPasswordErrorTextView))).setVisibility(View.VISIBLE);
                    } else {
                        View view17 = host.getView();
                        ((TextView) (view17 == null ? null : view17.findViewById(R.id.signUpPasswordErrorTextView))).setVisibility(View.GONE);
                    }
                    if (state.confirmPasswordError.hasError) {
                        View view18 = host.getView();
                        ((TextView) (view18 == null ? null : view18.findViewById(R.id.confirmPasswordErrorTextView))).setText(state.confirmPasswordError.error);
                        View view19 = host.getView();
                        ((TextView) (view19 != null ? view19.findViewById(R.id.confirmPasswordErrorTextView) : null)).setVisibility(View.VISIBLE);
                        return;
                    }
                    View view20 = host.getView();
                    ((TextView) (view20 != null ? view20.findViewById(R.id.confirmPasswordErrorTextView) : null)).setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 1: {
                // The bundle and the toast flag reach BaseFragment.showError unchanged; how the
                // error appears is decided there.
                BaseFragment host = this.fragment;
                ExceptionStat exceptionState = (ExceptionStat) value;
                if (exceptionState != null) {
                    host.showError(exceptionState.defaultErrorBundle, exceptionState.isToast);
                    return;
                }
                return;
            }
            case 2: {
                SignUpFragment host = this.fragment;
                LoginStep step = (LoginStep) value;
                if (step != null) {
                    // Each handled step opens a different screen with its own request code from
                    // the fragment: systemSetting uses requestCodeRetry, pinSetup uses
                    // requestCodeVerify and onNewAuthentication uses requestCodeLogout.
                    switch (step) {
                        case systemSetting:
                            // Nothing happens while the fragment has no view model or the view
                            // model has no Navigator, and the step is not kept for later.
                            LoginViewModel viewModel = host.viewModel;
                            if (viewModel != null) {
                                Navigator navigator = viewModel.navigator;
                                if (navigator == null) {
                                    return;
                                }
                                navigator.showSystemSettingsScreen(host, host.requestCodeRetry);
                                return;
                            }
                            return;
                        case pinSetup:
                            LoginViewModel viewModel2 = host.viewModel;
                            if (viewModel2 != null) {
                                Navigator navigator2 = viewModel2.navigator;
                                if (navigator2 == null) {
                                    return;
                                }
                                navigator2.navigateToPinSetupScreen(host, host.requestCodeVerify);
                                return;
                            }
                            return;
                        case onNewAuthentication:
                            LoginViewModel viewModel3 = host.viewModel;
                            if (viewModel3 != null) {
                                Navigator navigator3 = viewModel3.navigator;
                                if (navigator3 == null) {
                                    return;
                                }
                                navigator3.navigateToAuthSetupScreen(host, host.requestCodeLogout);
                                return;
                            }
                            return;
                        // Any other LoginStep is ignored by this observer.
                        default:
                            return;
                    }
                } else {
                    return;
                }
            }
            case 3: {
                SignUpFragment host = this.fragment;
                SignUpEvent signupEvent = (SignUpEvent) value;
                // Only emailRegistered events open the dialog; any other status, or a null event,
                // is ignored.
                if (signupEvent != null && signupEvent.eventType == EmailRegistrationStatus.emailRegistered) {
                    Activity it = host.getActivity();
                    // A fragment with no attached activity has no context to build the dialog
                    // from, so the event is dropped.
                    if (it != null) {
                        String msg = signupEvent.message;
                        // The builder is marked not cancelable and the dialog is later set not to
                        // cancel on outside touches, so neither the back key nor a tap outside
                        // closes it. The user must choose log_in, handled by a DialogClickHandler
                        // on this fragment, or back, handled by FragmentDismissListener.signUp.
                        AlertDialog create = new AlertDialog.Builder(it).setCancelable(false).setMessage(msg).setPositiveButton(it.getString(R.string.log_in), new DialogClickHandler(host)).setNegativeButton(it.getString(R.string.back), FragmentDismissListener.signUp).create();
                        // A window feature can only be requested before the dialog is shown, so
                        // this stays ahead of show().
                        create.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        create.setCanceledOnTouchOutside(false);
                        create.show();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                Fragment host = this.fragment;
                LoginScreen screen = (LoginScreen) value;
                // Only LoginScreen.Login causes the switch; other screens and null are ignored.
                if (screen != null && screen == LoginScreen.Login) {
                    // Without an attached activity there is no fragment manager to use, so the
                    // switch is skipped.
                    FragmentActivity it2 = host.getActivity();
                    if (it2 != null) {
                        Fragment fragment = new LoginFragment();
                        // Shared-element Fades go on the new LoginFragment and a Slide exit goes
                        // on this fragment, all before the b_2 is built from the activity's
                        // support fragment manager.
                        fragment.setSharedElementEnterTransition(new Fade(1));
                        fragment.setSharedElementReturnTransition(new Fade(1));
                        host.setExitTransition(new Slide());
                        FragmentManager supportFragmentManager = it2.getSupportFragmentManager();
                        b_2 transaction = new b_2(supportFragmentManager);
                        transaction.n(R.id.fragmentContainer, fragment);
                        // Views are found on the activity, and each id is looked up twice: the
                        // first result goes to d, and the second only supplies its transitionName.
                        TextView usernameTextView = (TextView) it2.findViewById(R.id.emailTextView);
                        View findViewById = it2.findViewById(R.id.emailTextView);
                        String transitionName = findViewById.getTransitionName();
                        // A view's own transitionName wins; when it is null, a fixed name is used,
                        // so an emailTextView without one is passed with usernameHint.
                        transaction.d(usernameTextView, transitionName == null ? "usernameHint" : transitionName);
                        EditText usernameEditText = (EditText) it2.findViewById(R.id.emailEditText);
                        EditText findViewById2 = (EditText) it2.findViewById(R.id.emailEditText);
                        String transitionName2 = findViewById2.getTransitionName();
                        transaction.d(usernameEditText, transitionName2 == null ? "Email" : transitionName2);
                        // Fallbacks for the rest: passwordTextView uses passwordLabel,
                        // passwordEditText Password, signupButton primaryCTA, orTextView or,
                        // socialLoginLayout socialLogin, loginTextView secondaryTextCTA and
                        // termsAndConditionTextView terms.
                        TextView passwordTextView = (TextView) it2.findViewById(R.id.passwordTextView);
                        TextView findViewById3 = (TextView) it2.findViewById(R.id.passwordTextView);
                        String transitionName3 = findViewById3.getTransitionName();
                        transaction.d(passwordTextView, transitionName3 == null ? "passwordLabel" : transitionName3);
                        EditText passwordEditText = (EditText) it2.findViewById(R.id.passwordEditText);
                        EditText findViewById4 = (EditText) it2.findViewById(R.id.passwordEditText);
                        String transitionName4 = findViewById4.getTransitionName();
                        transaction.d(passwordEditText, transitionName4 == null ? "Password" : transitionName4);
                        Button signupButton = (Button) it2.findViewById(R.id.signupButton);
                        Button findViewById5 = (Button) it2.findViewById(R.id.signupButton);
                        String transitionName5 = findViewById5.getTransitionName();
                        transaction.d(signupButton, transitionName5 == null ? "primaryCTA" : transitionName5);
                        TextView orTextView = (TextView) it2.findViewById(R.id.orTextView);
                        TextView findViewById6 = (TextView) it2.findViewById(R.id.orTextView);
                        String transitionName6 = findViewById6.getTransitionName();
                        transaction.d(orTextView, transitionName6 == null ? "or" : transitionName6);
                        View socialLogin = it2.findViewById(R.id.socialLoginLayout);
                        View findViewById7 = it2.findViewById(R.id.socialLoginLayout);
                        String transitionName7 = findViewById7.getTransitionName();
                        transaction.d(socialLogin, transitionName7 == null ? "socialLogin" : transitionName7);
                        TextView signupTextView = (TextView) it2.findViewById(R.id.loginTextView);
                        TextView findViewById8 = (TextView) it2.findViewById(R.id.loginTextView);
                        String transitionName8 = findViewById8.getTransitionName();
                        transaction.d(signupTextView, transitionName8 == null ? "secondaryTextCTA" : transitionName8);
                        TextView termsAndConditionTextView = (TextView) it2.findViewById(R.id.termsAndConditionTextView);
                        TextView findViewById9 = (TextView) it2.findViewById(R.id.termsAndConditionTextView);
                        String transitionName9 = findViewById9.getTransitionName();
                        transaction.d(termsAndConditionTextView, transitionName9 == null ? "terms" : transitionName9);
                        // g is called once, after all nine views have been passed to d.
                        transaction.g();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
