/*
 * Handles three kinds of LiveData values for VerifyAccountFragment, with the kind field choosing
 * which one an instance handles. Kind 0 takes a VerifyAccountUiState and updates the email field's
 * highlight and error text. Kind 1 takes an ExceptionStat, logs it and passes it to showError. Any
 * other kind takes a LoginScreen and, for Login or SignUp, swaps in the matching fragment with
 * shared-element transitions for the common views. A null value is ignored in every kind.
 */
package app.confirmemail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talbelix.parkstreet.view.login.v2.LoginFragment;
import com.talbelix.parkstreet.view.login.v2.LoginScreen;
import com.talbelix.parkstreet.view.login.v2.SignUpFragment;
import com.talbelix.parkstreet.view.login.v2.VerifyAccountFragment;
import com.parkstreet.R;

import java.util.WeakHashMap;

import app.usecase.DateUtils;

import app.util2.Logger;

import kotlin.jvm.internal.Intrinsics;
import androidx.transition.Fade;
import androidx.transition.Slide;

public final class VerifyAccountObserver implements androidx.lifecycle.Observer {
    public final VerifyAccountFragment fragment;
    // Selects which observed value this observer handles.
    public final int kind;

    /**
     * Kinds 0 and 1 pick the UI-state and error handlers, and any other number gives the screen
     * navigation handler.
     */
    public VerifyAccountObserver(VerifyAccountFragment verifyAccountFragment, int kind) {
        this.kind = kind;
        this.fragment = verifyAccountFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0:
                VerifyAccountFragment currentFragment = this.fragment;
                VerifyAccountUiState verifyAccountUiState = (VerifyAccountUiState) object;
                Intrinsics.checkNotNullParameter(currentFragment, "this$0");
                if (verifyAccountUiState != null) {
                    View rootView = currentFragment.getView();
                    View editText = rootView == null ? null : rootView.findViewById(R.id.userNameEditText);
                    // If the fragment has no view, the lookup yields null and this check throws
                    // before any state is applied.
                    Intrinsics.checkNotNullExpressionValue(editText, "userNameEditText");
                    // The highlight follows hasError on every update, so clearing the error also
                    // clears the highlight.
                    DateUtils.setFocusHighlight((EditText) editText, verifyAccountUiState.emailErrorStat.hasError);
                    if (verifyAccountUiState.emailErrorStat.hasError) {
                        View errorRootView = currentFragment.getView();
                        ((TextView) (errorRootView == null ? null : errorRootView.findViewById(R.id.userNameEmailErrorTextView))).setText(verifyAccountUiState.emailErrorStat.error);
                        View visibleRootView = currentFragment.getView();
                        ((TextView) (visibleRootView == null ? null : visibleRootView.findViewById(R.id.userNameEmailErrorTextView))).setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // View.GONE, so the hidden message takes no layout space.
                        View hiddenRootView = currentFragment.getView();
                        ((TextView) (hiddenRootView == null ? null : hiddenRootView.findViewById(R.id.userNameEmailErrorTextView))).setVisibility(View.GONE);
                        return;
                    }
                }
                return;
            case 1:
                VerifyAccountFragment verifyAccountFragment = this.fragment;
                ExceptionStat exceptionStat = (ExceptionStat) object;
                Intrinsics.checkNotNullParameter(verifyAccountFragment, "this$0");
                if (exceptionStat != null) {
                    Logger.error("call", "login api error observer");
                    // Both the error and the toast flag go to the fragment unchanged, so the
                    // fragment decides how it is displayed.
                    verifyAccountFragment.showError(exceptionStat.defaultErrorBundle, exceptionStat.isToast);
                    return;
                }
                return;
            default:
                VerifyAccountFragment verifyAccountFragment2 = this.fragment;
                LoginScreen loginScreen = (LoginScreen) object;
                Intrinsics.checkNotNullParameter(verifyAccountFragment2, "this$0");
                if (loginScreen != null) {
                    LoginScreen loginScreen2 = LoginScreen.Login;
                    // These fixed names stand in whenever a view has no transition name of its
                    // own, and both branches below share them.
                    String signUpTextFallback = "secondaryTextCTA";
                    String cancelFallback = "secondaryCTA";
                    String orFallback = "or";
                    String loginFallback = "primaryCTA";
                    String emailFallback = "Email";
                    // Only Login and SignUp lead anywhere, and any other screen leaves the
                    // fragment in place.
                    if (loginScreen == loginScreen2) {
                        androidx.fragment.app.FragmentActivity activity = verifyAccountFragment2.getActivity();
                        // A fragment no longer attached to an activity has no views to share, so
                        // nothing happens.
                        if (activity == null) {
                            return;
                        }
                        LoginFragment loginFragment = new LoginFragment();
                        // The new fragment fades its shared elements on entry and on return, while
                        // this fragment slides out.
                        loginFragment.setSharedElementEnterTransition(new Fade(1));
                        loginFragment.setSharedElementReturnTransition(new Fade(1));
                        verifyAccountFragment2.setExitTransition(new Slide());
                        androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        // The transaction is built on the activity's support FragmentManager and
                        // targets fragmentContainer.
                        androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(supportFragmentManager);
                        transaction.n(R.id.fragmentContainer, loginFragment);
                        EditText editText = (EditText) activity.findViewById(R.id.userNameEditText);
                        // Both lookups use the same id, so the view passed on is the same view
                        // whose transition name is read.
                        EditText userNameEditText = (EditText) activity.findViewById(R.id.userNameEditText);
                        WeakHashMap<View, f0.n_2> weakHashMap = f0.l_2.a;
                        String transitionName = userNameEditText.getTransitionName();
                        // getTransitionName returns null for a view without one, and then the
                        // fixed name is used: an email field with no name is passed as "Email".
                        if (transitionName == null) {
                            transitionName = emailFallback;
                        }
                        // Each shared view is passed to the transaction with its transition name,
                        // in this order: email field, login button, or text, cancel button and
                        // sign-up text.
                        transaction.d(editText, transitionName);
                        Button button = (Button) activity.findViewById(R.id.loginButton);
                        Button loginButton = (Button) activity.findViewById(R.id.loginButton);
                        String transitionName2 = loginButton.getTransitionName();
                        if (transitionName2 == null) {
                            transitionName2 = loginFallback;
                        }
                        transaction.d(button, transitionName2);
                        TextView textView = (TextView) activity.findViewById(R.id.orTextView);
                        TextView orTextView = (TextView) activity.findViewById(R.id.orTextView);
                        String transitionName3 = orTextView.getTransitionName();
                        if (transitionName3 == null) {
                            transitionName3 = orFallback;
                        }
                        transaction.d(textView, transitionName3);
                        Button button2 = (Button) activity.findViewById(R.id.cancelButton);
                        Button cancelButton = (Button) activity.findViewById(R.id.cancelButton);
                        String transitionName4 = cancelButton.getTransitionName();
                        if (transitionName4 == null) {
                            transitionName4 = cancelFallback;
                        }
                        transaction.d(button2, transitionName4);
                        TextView textView2 = (TextView) activity.findViewById(R.id.signUpTextView);
                        TextView signUpTextView = (TextView) activity.findViewById(R.id.signUpTextView);
                        String transitionName5 = signUpTextView.getTransitionName();
                        if (transitionName5 == null) {
                            transitionName5 = signUpTextFallback;
                        }
                        transaction.d(textView2, transitionName5);
                        transaction.g();
                    } else if (loginScreen == LoginScreen.SignUp) {
                        androidx.fragment.app.FragmentActivity activity2 = verifyAccountFragment2.getActivity();
                        if (activity2 == null) {
                            return;
                        }
                        SignUpFragment signUpFragment = new SignUpFragment();
                        signUpFragment.setSharedElementEnterTransition(new Fade(1));
                        signUpFragment.setSharedElementReturnTransition(new Fade(1));
                        verifyAccountFragment2.setExitTransition(new Slide());
                        androidx.fragment.app.FragmentManager supportFragmentManager2 = activity2.getSupportFragmentManager();
                        androidx.fragment.app.b_2 transaction2 = new androidx.fragment.app.b_2(supportFragmentManager2);
                        transaction2.n(R.id.fragmentContainer, signUpFragment);
                        TextView textView3 = (TextView) activity2.findViewById(R.id.userNameTextView);
                        TextView userNameTextView = (TextView) activity2.findViewById(R.id.userNameTextView);
                        WeakHashMap<View, f0.n_2> weakHashMap2 = f0.l_2.a;
                        String transitionName6 = userNameTextView.getTransitionName();
                        if (transitionName6 == null) {
                            transitionName6 = "usernameHint";
                        }
                        // The label is added before the same five views the Login branch shares,
                        // each with the same fallback names.
                        transaction2.d(textView3, transitionName6);
                        EditText editText2 = (EditText) activity2.findViewById(R.id.userNameEditText);
                        EditText userNameEditText2 = (EditText) activity2.findViewById(R.id.userNameEditText);
                        String transitionName7 = userNameEditText2.getTransitionName();
                        if (transitionName7 == null) {
                            transitionName7 = emailFallback;
                        }
                        transaction2.d(editText2, transitionName7);
                        Button button3 = (Button) activity2.findViewById(R.id.loginButton);
                        Button loginButton2 = (Button) activity2.findViewById(R.id.loginButton);
                        String transitionName8 = loginButton2.getTransitionName();
                        if (transitionName8 == null) {
                            transitionName8 = loginFallback;
                        }
                        transaction2.d(button3, transitionName8);
                        TextView textView4 = (TextView) activity2.findViewById(R.id.orTextView);
                        TextView orTextView2 = (TextView) activity2.findViewById(R.id.orTextView);
                        String transitionName9 = orTextView2.getTransitionName();
                        if (transitionName9 == null) {
                            transitionName9 = orFallback;
                        }
                        transaction2.d(textView4, transitionName9);
                        Button button4 = (Button) activity2.findViewById(R.id.cancelButton);
                        Button cancelButton2 = (Button) activity2.findViewById(R.id.cancelButton);
                        String transitionName10 = cancelButton2.getTransitionName();
                        if (transitionName10 == null) {
                            transitionName10 = cancelFallback;
                        }
                        transaction2.d(button4, transitionName10);
                        TextView textView5 = (TextView) activity2.findViewById(R.id.signUpTextView);
                        TextView signUpTextView2 = (TextView) activity2.findViewById(R.id.signUpTextView);
                        String transitionName11 = signUpTextView2.getTransitionName();
                        if (transitionName11 == null) {
                            transitionName11 = signUpTextFallback;
                        }
                        transaction2.d(textView5, transitionName11);
                        // Any view id missing from the activity's layout gives null from
                        // findViewById, and getTransitionName then throws before this point.
                        transaction2.g();
                    }
                }
                return;
        }
    }
}
