/*
 * Handles LiveData values for LoginFragment, one observer per stream, with the kind fixed at
 * construction choosing how onChanged casts and uses the value. Kind 0 applies UiStat field errors
 * to the username and password inputs. Kind 1 passes an ExceptionStat to showError. Kind 2 maps a
 * LoginStep to a Navigator call that carries one of the fragment's request codes. Any other kind
 * reads a LoginScreen and swaps VerifyAccountFragment, SignUpFragment or LoginVerificationFragment
 * into fragmentContainer with shared-element transitions. Every branch ignores null values.
 */
package app.confirmemail;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.transition.Fade;
import androidx.transition.Slide;

import app.usecase.DateUtils;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.login.v2.LoginFragment;
import com.talbelix.parkstreet.view.login.v2.LoginScreen;
import com.talbelix.parkstreet.view.login.v2.LoginVerificationFragment;
import com.talbelix.parkstreet.view.login.v2.SignUpFragment;
import com.talbelix.parkstreet.view.login.v2.VerifyAccountFragment;
import com.parkstreet.R;

import presentation.base.BaseFragment;

public final class LoginFragmentObserver implements androidx.lifecycle.Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    /**
     * Every branch reads this fragment: its views, view model and request codes. When the screen
     * is switched, it is also the fragment that gets the Slide exit transition.
     */
    public final LoginFragment owner;

    @Override
    public final void onChanged(Object value) {
        // Kind 0 expects a UiStat, 1 an ExceptionStat, 2 a LoginStep, and every other value a
        // LoginScreen. An observer registered on a stream of another type fails with
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                Fragment fragment = this.owner;
                UiStat uiStat = (UiStat) value;
                if (uiStat != null) {
                    // Each lookup calls getView() again and uses null when the fragment has no
                    // view, so views are always resolved against the current layout.
                    View userNameRoot = fragment.getView();
                    View userNameEditText = userNameRoot == null ? null : userNameRoot.findViewById(R.id.userNameEditText);
                    // Both fields get their flag on every update, before the labels change. So a
                    // field that had an error and is now valid reaches DateUtils.setFocusHighlight
                    // with false.
                    DateUtils.setFocusHighlight((EditText) userNameEditText, uiStat.userNameErrorStat.hasError);
                    View passwordRoot = fragment.getView();
                    View passwordEditText = passwordRoot == null ? null : passwordRoot.findViewById(R.id.passwordEditText);
                    DateUtils.setFocusHighlight((EditText) passwordEditText, uiStat.passwordErrorStat.hasError);
                    // In this branch the label text is always the generic required-field resource,
                    // never a message from UiStat, so every username error shows the same wording.
                    if (uiStat.userNameErrorStat.hasError) {
                        View textRoot = fragment.getView();
                        ((TextView) (textRoot == null ? null : textRoot.findViewById(R.id.userNameErrorTextView))).setText(fragment.getString(R.string.msg_required_field));

                        // setText runs before setVisibility, so the label already holds its text
                        // when it becomes visible.
                        View visibilityRoot = fragment.getView();
                        ((TextView) (visibilityRoot == null ? null : visibilityRoot.findViewById(R.id.userNameErrorTextView))).setVisibility(View.VISIBLE);
                    } else {
                        // GONE rather than INVISIBLE, so a valid field's label gives up its layout
                        // space.
                        View visibilityRoot = fragment.getView();
                        ((TextView) (visibilityRoot == null ? null : visibilityRoot.findViewById(R.id.userNameErrorTextView))).setVisibility(View.GONE);
                    }

                    // Checked separately from the username flag. If both flags are true, both
                    // labels show. If only the password flag is true, the username label goes GONE
                    // and the password label becomes VISIBLE.
                    if (uiStat.passwordErrorStat.hasError) {
                        View textRoot = fragment.getView();
                        ((TextView) (textRoot == null ? null : textRoot.findViewById(R.id.passwordErrorTextView))).setText(fragment.getString(R.string.msg_required_field));

                        View visibilityRoot = fragment.getView();
                        ((TextView) (visibilityRoot == null ? null : visibilityRoot.findViewById(R.id.passwordErrorTextView))).setVisibility(View.VISIBLE);
                    } else {
                        // View.GONE, matching the username branch.
                        View visibilityRoot = fragment.getView();
                        ((TextView) (visibilityRoot == null ? null : visibilityRoot.findViewById(R.id.passwordErrorTextView))).setVisibility(View.GONE);
                    }
                }
                // Each case returns rather than breaking, because no shared code follows the
                // switch.
                return;
            case 1:
                BaseFragment fragment2 = this.owner;
                ExceptionStat exceptionStat = (ExceptionStat) value;
                if (exceptionStat != null) {
                    // isToast is passed straight through, so showError decides how the error is
                    // displayed, not this observer.
                    fragment2.showError(exceptionStat.defaultErrorBundle, exceptionStat.isToast);
                }
                return;
            case 2:
                LoginFragment loginFragment2 = this.owner;
                com.talbelix.parkstreet.view.login.v2.LoginStep step = (com.talbelix.parkstreet.view.login.v2.LoginStep) value;
                if (step != null) {
                    // Only pinSetup, systemSetting and onNewAuthentication lead anywhere; any
                    // other LoginStep returns with no effect.
                    switch (step) {
                        case pinSetup:
                            LoginViewModel viewModel = loginFragment2.viewModel;
                            Navigator navigator;
                            // The assignment inside the condition reads navigator only after
                            // viewModel is known to be non-null. If either one is missing, the
                            // step is dropped without navigating.
                            if (viewModel == null || (navigator = viewModel.navigator) == null) {
                                return;
                            }

                            // Each step sends a different request-code field of the fragment:
                            // pinSetup uses requestCodeVerify, systemSetting uses
                            // requestCodeRecover, and onNewAuthentication uses
                            // requestCodeSecurityCheck.
                            navigator.navigateToPinSetupScreen(loginFragment2, loginFragment2.requestCodeVerify);
                            return;
                        case systemSetting:
                            LoginViewModel viewModel2 = loginFragment2.viewModel;
                            Navigator navigator2;
                            if (viewModel2 == null || (navigator2 = viewModel2.navigator) == null) {
                                return;
                            }

                            navigator2.showSystemSettingsScreen(loginFragment2, loginFragment2.requestCodeRecover);
                            return;
                        case onNewAuthentication:
                            LoginViewModel viewModel3 = loginFragment2.viewModel;
                            Navigator navigator3;
                            if (viewModel3 == null || (navigator3 = viewModel3.navigator) == null) {
                                return;
                            }

                            navigator3.navigateToAuthSetupScreen(loginFragment2, loginFragment2.requestCodeSecurityCheck);
                            return;
                        default:
                            return;
                    }
                }
                return;
            default:
                Fragment fragment3 = this.owner;
                // Only VerifyAccount, SignUp and verifyCode are acted on. Any other LoginScreen
                // value falls through all three checks and does nothing.
                LoginScreen loginScreen = (LoginScreen) value;
                if (loginScreen != null) {
                    LoginScreen loginScreen2 = LoginScreen.VerifyAccount;
                    // These fallback transition names are used when getTransitionName returns null
                    // because a view has no name set. All three screen branches share the same
                    // three names.
                    String primaryCtaName = "primaryCTA";
                    String orName = "or";
                    String secondaryCtaName = "secondaryTextCTA";
                    if (loginScreen == loginScreen2) {
                        androidx.fragment.app.FragmentActivity activity = fragment3.getActivity();
                        // getActivity is null when the fragment is not attached. In that case no
                        // fragment is created and no transaction is built.
                        if (activity != null) {
                            // A new VerifyAccountFragment is created for each VerifyAccount value,
                            // so repeated values each build their own transaction.
                            VerifyAccountFragment verifyAccountFragment = new VerifyAccountFragment();

                            // Enter and return shared-element transitions are set on the incoming
                            // fragment before it reaches the transaction, while the outgoing
                            // LoginFragment gets a Slide exit.
                            verifyAccountFragment.setSharedElementEnterTransition(new Fade(1));
                            verifyAccountFragment.setSharedElementReturnTransition(new Fade(1));
                            fragment3.setExitTransition(new Slide());
                            ((CheckBox) activity.findViewById(R.id.rememberMeCheckBox)).setVisibility(View.INVISIBLE);
                            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            // Each screen change wraps the activity's support FragmentManager in a
                            // new b_2; no transaction is kept between calls.
                            androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);

                            transaction.n(R.id.fragmentContainer, verifyAccountFragment);
                            Button loginButton = (Button) activity.findViewById(R.id.loginButton);

                            // The same id is looked up twice, once for the view and once for its
                            // name. For example, a login button with no transition name in its
                            // layout is paired with "primaryCTA", while a named button keeps its
                            // own name.
                            String transitionName = ((Button) activity.findViewById(R.id.loginButton)).getTransitionName();
                            transaction.d(loginButton, transitionName != null ? transitionName : primaryCtaName);

                            TextView orTextView = (TextView) activity.findViewById(R.id.orTextView);
                            String transitionName2 = ((TextView) activity.findViewById(R.id.orTextView)).getTransitionName();
                            transaction.d(orTextView, transitionName2 != null ? transitionName2 : orName);

                            TextView signUpTextView = (TextView) activity.findViewById(R.id.signUpTextView);
                            String transitionName3 = ((TextView) activity.findViewById(R.id.signUpTextView)).getTransitionName();
                            transaction.d(signUpTextView, transitionName3 != null ? transitionName3 : secondaryCtaName);

                            // transaction.g is called last, after the fragment and every
                            // view-and-name pair have been added to the same transaction.
                            transaction.g();
                        }
                    } else if (loginScreen == LoginScreen.SignUp) {
                        androidx.fragment.app.FragmentActivity activity2 = fragment3.getActivity();
                        if (activity2 != null) {
                            SignUpFragment signUpFragment = new SignUpFragment();

                            signUpFragment.setSharedElementEnterTransition(new Fade(1));
                            signUpFragment.setSharedElementReturnTransition(new Fade(1));

                            fragment3.setExitTransition(new Slide());

                            ((CheckBox) activity2.findViewById(R.id.rememberMeCheckBox)).setVisibility(View.INVISIBLE);

                            androidx.fragment.app.FragmentManager fragmentManager = activity2.getSupportFragmentManager();
                            androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);

                            transaction.n(R.id.fragmentContainer, signUpFragment);

                            TextView userNameTextView = (TextView) activity2.findViewById(R.id.userNameTextView);
                            // These fallbacks belong to this branch only. A userNameTextView with
                            // no transition name is paired with "usernameHint", and the username
                            // field with "Email".
                            String hint = "usernameHint";
                            String transitionName5 = ((TextView) activity2.findViewById(R.id.userNameTextView)).getTransitionName();
                            transaction.d(userNameTextView, transitionName5 == null ? hint : transitionName5);

                            EditText userNameEditText = (EditText) activity2.findViewById(R.id.userNameEditText);
                            String hint2 = "Email";
                            String transitionName6 = ((EditText) activity2.findViewById(R.id.userNameEditText)).getTransitionName();
                            transaction.d(userNameEditText, transitionName6 == null ? hint2 : transitionName6);

                            TextView passwordTextView = (TextView) activity2.findViewById(R.id.passwordTextView);
                            String passwordLabel = "passwordLabel";

                            String transitionName7 = ((TextView) activity2.findViewById(R.id.passwordTextView)).getTransitionName();
                            transaction.d(passwordTextView, transitionName7 == null ? passwordLabel : transitionName7);

                            EditText passwordEditText = (EditText) activity2.findViewById(R.id.passwordEditText);
                            String passwordHint = "Password";

                            String transitionName8 = ((EditText) activity2.findViewById(R.id.passwordEditText)).getTransitionName();
                            transaction.d(passwordEditText, transitionName8 == null ? passwordHint : transitionName8);

                            Button loginButton2 = (Button) activity2.findViewById(R.id.loginButton);

                            String transitionName9 = ((Button) activity2.findViewById(R.id.loginButton)).getTransitionName();
                            // The same null fallback, written as an if: a null name becomes
                            // "primaryCTA" before the call.
                            if (transitionName9 == null) {
                                transitionName9 = primaryCtaName;
                            }
                            transaction.d(loginButton2, transitionName9);

                            TextView orTextView2 = (TextView) activity2.findViewById(R.id.orTextView);
                            String transitionName10 = ((TextView) activity2.findViewById(R.id.orTextView)).getTransitionName();
                            transaction.d(orTextView2, transitionName10 == null ? orName : transitionName10);

                            // socialLoginLayout is looked up as a plain View, so this line does
                            // not depend on which layout class it is.
                            View socialLoginLayout = activity2.findViewById(R.id.socialLoginLayout);
                            String socialLoginID = "socialLogin";
                            String transitionName11 = activity2.findViewById(R.id.socialLoginLayout).getTransitionName();
                            transaction.d(socialLoginLayout, transitionName11 == null ? socialLoginID : transitionName11);

                            TextView signUpTextView2 = (TextView) activity2.findViewById(R.id.signUpTextView);
                            String transitionName12 = ((TextView) activity2.findViewById(R.id.signUpTextView)).getTransitionName();
                            transaction.d(signUpTextView2, transitionName12 == null ? secondaryCtaName : transitionName12);

                            TextView termsAndConditionTextView = (TextView) activity2.findViewById(R.id.termsAndConditionTextView);
                            String terms = "terms";
                            String transitionName13 = ((TextView) activity2.findViewById(R.id.termsAndConditionTextView)).getTransitionName();
                            // The condition is written as != null here, but the result matches the
                            // lines above: "terms" is used only when no name is set.
                            transaction.d(termsAndConditionTextView, transitionName13 != null ? transitionName13 : terms);

                            transaction.g();
                        }
                    } else if (loginScreen == LoginScreen.verifyCode) {
                        androidx.fragment.app.FragmentActivity activity3 = fragment3.getActivity();
                        if (activity3 != null) {
                            LoginVerificationFragment loginVerificationFragment2 = new LoginVerificationFragment();

                            loginVerificationFragment2.setSharedElementEnterTransition(new Fade(1));
                            loginVerificationFragment2.setSharedElementReturnTransition(new Fade(1));
                            fragment3.setExitTransition(new Slide());
                            ((TextView) activity3.findViewById(R.id.orTextView)).setVisibility(View.INVISIBLE);
                            androidx.fragment.app.FragmentManager fragmentManager = activity3.getSupportFragmentManager();
                            androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);

                            transaction.n(R.id.fragmentContainer, loginVerificationFragment2);
                            CheckBox rememberMeCheckBox = (CheckBox) activity3.findViewById(R.id.rememberMeCheckBox);
                            // A remember-me checkbox with no transition name is paired with
                            // "Remember Me".
                            String rememberCtaLabel = "Remember Me";
                            String transitionName14 = ((CheckBox) activity3.findViewById(R.id.rememberMeCheckBox)).getTransitionName();
                            transaction.d(rememberMeCheckBox, transitionName14 == null ? rememberCtaLabel : transitionName14);

                            Button loginButton3 = (Button) activity3.findViewById(R.id.loginButton);

                            String transitionName15 = ((Button) activity3.findViewById(R.id.loginButton)).getTransitionName();
                            transaction.d(loginButton3, transitionName15 != null ? transitionName15 : primaryCtaName);

                            TextView orTextView4 = (TextView) activity3.findViewById(R.id.orTextView);
                            String transitionName16 = ((TextView) activity3.findViewById(R.id.orTextView)).getTransitionName();
                            transaction.d(orTextView4, transitionName16 != null ? transitionName16 : orName);


                            TextView signUpTextView3 = (TextView) activity3.findViewById(R.id.signUpTextView);
                            String transitionName17 = ((TextView) activity3.findViewById(R.id.signUpTextView)).getTransitionName();
                            transaction.d(signUpTextView3, transitionName17 != null ? transitionName17 : secondaryCtaName);

                            transaction.g();
                        }
                    }
                }
                return;
        }
    }

    /**
     * kind cannot change after construction, so a LoginFragment that observes four streams needs
     * four instances, each with its own kind.
     */
    public LoginFragmentObserver(LoginFragment loginFragment, int kind) {
        this.kind = kind;
        this.owner = loginFragment;
    }
}
