/*
 * Handles LiveData values for LoginVerificationFragment, with the kind given at construction
 * choosing the branch. Kind 0 applies a CodeVerificationUiState to the code input and its error
 * label. Kind 1 maps a LoginStep to a Navigator call. Any other kind hands an ExceptionStat to
 * showError. Every branch ignores null values, and because the value is cast per kind, each
 * instance must observe a stream of the matching type.
 */
package app.confirmemail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.usecase.DateUtils;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.login.v2.LoginVerificationFragment;
import com.parkstreet.R;

import presentation.base.BaseFragment;

public final class LoginVerificationObserver implements androidx.lifecycle.Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    public final LoginVerificationFragment owner;

    @Override
    public final void onChanged(Object value) {
        // The numbering differs from LoginFragmentObserver: here kind 1 is the LoginStep and the
        // default is the ExceptionStat, so kinds cannot be copied between the two classes.
        switch (kind) {
            case 0:
                Fragment fragment = owner;
                CodeVerificationUiState codeVerificationUiState = (CodeVerificationUiState) value;
                if (codeVerificationUiState != null) {
                    View editTextRoot = fragment.getView();
                    View codeEditText = editTextRoot == null ? null : editTextRoot.findViewById(R.id.codeEditText);
                    // The error flag goes to DateUtils.setFocusHighlight on every update,
                    // including false, and this happens before the label changes.
                    DateUtils.setFocusHighlight((EditText) codeEditText, codeVerificationUiState.codeErrorStat.hasError);

                    if (codeVerificationUiState.codeErrorStat.hasError) {
                        View textRoot = fragment.getView();
                        ((TextView) (textRoot == null ? null : textRoot.findViewById(R.id.codeErrorTextView))).setText(codeVerificationUiState.codeErrorStat.error);

                        View visibilityRoot = fragment.getView();
                        ((TextView) (visibilityRoot == null ? null : visibilityRoot.findViewById(R.id.codeErrorTextView))).setVisibility(View.VISIBLE);
                    } else {
                        // GONE removes the label from the layout whenever there is no error, so
                        // the input takes back its space.
                        View visibilityRoot = fragment.getView();
                        ((TextView) (visibilityRoot == null ? null : visibilityRoot.findViewById(R.id.codeErrorTextView))).setVisibility(View.GONE);
                    }

                }
                return;
            case 1:
                LoginVerificationFragment loginVerificationFragment = owner;
                com.talbelix.parkstreet.view.login.v2.LoginStep step = (com.talbelix.parkstreet.view.login.v2.LoginStep) value;
                if (step != null) {
                    // The three handled steps and the request-code fields they send match
                    // LoginFragmentObserver; any other step returns without navigating.
                    switch (step) {
                        case pinSetup:
                            LoginViewModel viewModel = loginVerificationFragment.viewModel;
                            Navigator navigator;
                            // If the view model or its navigator is null, the call ends without
                            // navigating and without reporting anything.
                            if (viewModel == null || (navigator = viewModel.navigator) == null) {
                                return;
                            }

                            navigator.navigateToPinSetupScreen(loginVerificationFragment, loginVerificationFragment.requestCodeVerify);
                            return;
                        case systemSetting:
                            LoginViewModel viewModel2 = loginVerificationFragment.viewModel;
                            Navigator navigator2;
                            if (viewModel2 == null || (navigator2 = viewModel2.navigator) == null) {
                                return;
                            }

                            navigator2.showSystemSettingsScreen(loginVerificationFragment, loginVerificationFragment.requestCodeRecover);
                            return;
                        case onNewAuthentication:
                            LoginViewModel viewModel3 = loginVerificationFragment.viewModel;
                            Navigator navigator3;
                            if (viewModel3 == null || (navigator3 = viewModel3.navigator) == null) {
                                return;
                            }

                            navigator3.navigateToAuthSetupScreen(loginVerificationFragment, loginVerificationFragment.requestCodeSecurityCheck);
                            return;
                        default:
                            return;
                    }
                }
                return;
            default:
                BaseFragment baseFragment = owner;
                ExceptionStat exceptionStat = (ExceptionStat) value;
                if (exceptionStat != null) {
                    baseFragment.showError(exceptionStat.defaultErrorBundle, exceptionStat.isToast);
                }
                return;
        }
    }

    /**
     * kind cannot change after construction; each observed stream needs its own instance built
     * with the matching kind.
     */
    public LoginVerificationObserver(LoginVerificationFragment loginVerificationFragment, int kind) {
        this.kind = kind;
        this.owner = loginVerificationFragment;
    }
}
