/*
 * Reacts to values emitted to a reset-password fragment, with the int fixed at construction
 * choosing how each value is read and handled. Index 0 takes a ResetUiState and updates the two
 * password fields and their error labels. Index 1 takes an ExceptionStat and hands it to the
 * fragment's showError. Any other index takes a LoginScreen and, for Login, swaps in a
 * LoginFragment through a b_2 built on the activity's fragment manager. Each instance is bound to
 * one stream, and every branch ignores a null value.
 */
package app.confirmemail;

import android.view.View;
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

import app.usecase.DateUtils;

import com.talbelix.parkstreet.view.login.v2.LoginFragment;
import com.talbelix.parkstreet.view.login.v2.LoginScreen;
import com.talbelix.parkstreet.view.login.v2.ResetPasswordFragment;
import com.parkstreet.R;
import presentation.base.BaseFragment;

public final class ResetPasswordObserver implements Observer<Object> {

    public final ResetPasswordFragment fragment;
    /**
     * Must match the type the observed stream emits. Each case casts value without a check, so a
     * mismatched index throws ClassCastException on the first non-null value.
     */
    public final int caseIndex;

    public ResetPasswordObserver(ResetPasswordFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseIndex) {
            case 0: {
                Fragment host = this.fragment;
                ResetUiState state = (ResetUiState) value;
                if (state != null) {
                    // getView() is re-read before each lookup. When the fragment has no view, the
                    // ternary yields null, and that null is what gets cast and passed on.
                    View view = host.getView();
                    // Each edit text is paired with its own field's hasError flag:
                    // newPasswordEditText with passwordError, and retypePasswordEditText with
                    // reTypePasswordError.
                    DateUtils.setFocusHighlight((EditText) (view == null ? null : view.findViewById(R.id.newPasswordEditText)), state.passwordError.hasError);
                    View view2 = host.getView();
                    DateUtils.setFocusHighlight((EditText) (view2 == null ? null : view2.findViewById(R.id.retypePasswordEditText)), state.reTypePasswordError.hasError);
                    // The label always shows the generic required-field message, never the error
                    // string carried in the state. A cleared error is View.GONE, so it takes no
                    // layout space.
                    if (state.passwordError.hasError) {
                        View view3 = host.getView();
                        ((TextView) (view3 == null ? null : view3.findViewById(R.id.newPasswordErrorTextView))).setText(host.getString(R.string.msg_required_field));
                        View view4 = host.getView();
                        ((TextView) (view4 == null ? null : view4.findViewById(R.id.newPasswordErrorTextView))).setVisibility(View.VISIBLE);
                    } else {
                        View view5 = host.getView();
                        ((TextView) (view5 == null ? null : view5.findViewById(R.id.newPasswordErrorTextView))).setVisibility(View.GONE);
                    }
                    // The two labels are handled independently. For a state with only
                    // reTypePasswordError set, the new-password label is hidden and the retype
                    // label shows the required-field text.
                    if (state.reTypePasswordError.hasError) {
                        View view6 = host.getView();
                        ((TextView) (view6 == null ? null : view6.findViewById(R.id.retypeNewPasswordErrorTextView))).setText(host.getString(R.string.msg_required_field));
                        View view7 = host.getView();
                        ((TextView) (view7 != null ? view7.findViewById(R.id.retypeNewPasswordErrorTextView) : null)).setVisibility(View.VISIBLE);
                        return;
                    }
                    View view8 = host.getView();
                    ((TextView) (view8 != null ? view8.findViewById(R.id.retypeNewPasswordErrorTextView) : null)).setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 1: {
                // The bundle and the toast flag reach showError unchanged; how the error appears
                // is decided in BaseFragment.
                BaseFragment host = this.fragment;
                ExceptionStat exceptionState = (ExceptionStat) value;
                if (exceptionState != null) {
                    host.showError(exceptionState.defaultErrorBundle, exceptionState.isToast);
                    return;
                }
                return;
            }
            default: {
                Fragment host = this.fragment;
                LoginScreen screen = (LoginScreen) value;
                // Only LoginScreen.Login leads anywhere; other screens and null return without
                // touching the fragment manager.
                if (screen != null && screen == LoginScreen.Login) {
                    // With no attached activity there is no fragment manager or view to use, so
                    // the switch is skipped and nothing is kept for later.
                    FragmentActivity it = host.getActivity();
                    if (it != null) {
                        Fragment fragment = new LoginFragment();
                        // The new LoginFragment gets a Fade for both entering and returning shared
                        // elements, and this fragment gets a Slide exit, all before the b_2 is
                        // built.
                        fragment.setSharedElementEnterTransition(new Fade(1));
                        fragment.setSharedElementReturnTransition(new Fade(1));
                        host.setExitTransition(new Slide());
                        FragmentManager supportFragmentManager = it.getSupportFragmentManager();
                        b_2 transaction = new b_2(supportFragmentManager);
                        transaction.n(R.id.fragmentContainer, fragment);
                        // Views are found on the activity rather than on this fragment's view.
                        // Each id is looked up twice: the first result goes to d, and the second
                        // only supplies its transitionName.
                        TextView usernameTextView = (TextView) it.findViewById(R.id.newPasswordTextView);
                        View findViewById = it.findViewById(R.id.newPasswordTextView);
                        String transitionName = findViewById.getTransitionName();
                        // A view's own transitionName wins; when it is null, a fixed name is used
                        // instead, so a newPasswordTextView without one is passed with
                        // usernameHint.
                        transaction.d(usernameTextView, transitionName == null ? "usernameHint" : transitionName);
                        EditText usernameEditText = (EditText) it.findViewById(R.id.newPasswordEditText);
                        EditText findViewById2 = (EditText) it.findViewById(R.id.newPasswordEditText);
                        String transitionName2 = findViewById2.getTransitionName();
                        transaction.d(usernameEditText, transitionName2 == null ? "Email" : transitionName2);
                        // The rest follow the same fallback rule: retypePasswordTextView falls
                        // back to passwordLabel, retypePasswordEditText to Password, resetButton
                        // to primaryCTA and loginTextView to secondaryCTA.
                        TextView passwordTextView = (TextView) it.findViewById(R.id.retypePasswordTextView);
                        TextView findViewById3 = (TextView) it.findViewById(R.id.retypePasswordTextView);
                        String transitionName3 = findViewById3.getTransitionName();
                        transaction.d(passwordTextView, transitionName3 == null ? "passwordLabel" : transitionName3);
                        EditText passwordEditText = (EditText) it.findViewById(R.id.retypePasswordEditText);
                        EditText findViewById4 = (EditText) it.findViewById(R.id.retypePasswordEditText);
                        String transitionName4 = findViewById4.getTransitionName();
                        transaction.d(passwordEditText, transitionName4 == null ? "Password" : transitionName4);
                        Button signupButton = (Button) it.findViewById(R.id.resetButton);
                        Button findViewById5 = (Button) it.findViewById(R.id.resetButton);
                        String transitionName5 = findViewById5.getTransitionName();
                        transaction.d(signupButton, transitionName5 == null ? "primaryCTA" : transitionName5);
                        TextView signupTextView = (TextView) it.findViewById(R.id.loginTextView);
                        TextView findViewById6 = (TextView) it.findViewById(R.id.loginTextView);
                        String transitionName6 = findViewById6.getTransitionName();
                        transaction.d(signupTextView, transitionName6 == null ? "secondaryCTA" : transitionName6);
                        // g is called once, after all six views have been passed to d.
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
