/*
 * Serves four LiveData streams of a ConfirmEmailFragment with one Observer class. The caseIndex
 * fixed at construction picks the branch that onChanged runs. Index 0 shows an ExceptionStat
 * through the fragment's showError. Index 1 applies a VerifyAccountUiState to the email field's
 * highlight and its error text. Index 2 opens a PasswordPopup when it gets true. Any other index
 * resets the fragment when it gets LoginStep.changeEmailSuccess. Every branch ignores null values.
 */
package app.confirmemail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.usecase.DateUtils;

import com.talbelix.parkstreet.view.login.v2.ConfirmEmailFragment;
import com.talbelix.parkstreet.view.login.v2.LoginStep;
import com.talbelix.parkstreet.view.login.v2.PasswordPopup;
import com.parkstreet.R;

import kotlin.jvm.internal.Intrinsics;

import presentation.base.BaseFragment;

public final class ConfirmEmailObserver implements Observer {
    /**
     * Each index expects a different value type, so an index paired with the wrong stream fails on
     * the cast in onChanged.
     */
    public final int caseIndex;

    public ConfirmEmailObserver(ConfirmEmailFragment confirmemailfragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = confirmemailfragment;
    }

    public final ConfirmEmailFragment fragment;


    @Override
    public final void onChanged(Object value) {
        ConfirmEmailFragment confirmemailfragment;
        int caseIndex = this.caseIndex;
        switch (caseIndex) {

            case 0: {
                BaseFragment baseFragment = fragment;
                // A null fragment passed to the constructor surfaces here as an exception, not at
                // construction.
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ExceptionStat exceptionStat = (ExceptionStat) value;
                // The isToast flag is passed through, so the same error can appear as a toast or
                // in the fragment's own error display.
                if (exceptionStat != null) {
                    baseFragment.showError(exceptionStat.defaultErrorBundle, exceptionStat.isToast);
                }
                return;
            }
            case 1: {
                Fragment targetFragment = fragment;
                Intrinsics.checkNotNullParameter(targetFragment, "this$0");
                VerifyAccountUiState verifyaccountuistat = (VerifyAccountUiState) value;
                if (verifyaccountuistat != null) {
                    View emailRootView = targetFragment.getView();
                    View emailEditText = emailRootView == null ? null : emailRootView.findViewById(R.id.emailEditText);
                    // Needs the fragment's view to exist and to contain emailEditText; otherwise
                    // this check throws.
                    Intrinsics.checkNotNullExpressionValue(emailEditText, "emailEditText");
                    // The highlight follows hasError. With hasError true, the field is
                    // highlighted, the error text is set and then shown.
                    DateUtils.setFocusHighlight((EditText) emailEditText, verifyaccountuistat.emailErrorStat.hasError);
                    if (verifyaccountuistat.emailErrorStat.hasError) {
                        View errorRootView = targetFragment.getView();
                        ((TextView) (errorRootView == null ? null : errorRootView.findViewById(R.id.confirmEmailErrorTextView)))
                                .setText(verifyaccountuistat.emailErrorStat.error);
                        View visibleRootView = targetFragment.getView();
                        ((TextView) (visibleRootView == null ? null : visibleRootView.findViewById(R.id.confirmEmailErrorTextView)))
                                .setVisibility(View.VISIBLE);
                    }
                    else {
                        // View.GONE, so the hidden error takes no layout space.
                        View hiddenRootView = targetFragment.getView();
                        ((TextView) (hiddenRootView == null ? null : hiddenRootView.findViewById(R.id.confirmEmailErrorTextView)))
                                .setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 2: {
                ConfirmEmailFragment confirmfragment = fragment;
                Intrinsics.checkNotNullParameter(confirmfragment, "this$0");
                Boolean boolean1 = (Boolean) value;
                if (boolean1 != null && boolean1)
                {
                    PasswordPopup passwordpopup = new PasswordPopup();
                    passwordpopup.setCancelable(true);
                    // The fragment becomes the popup's listener, and setCancelable(true) lets the
                    // user dismiss the popup without choosing.
                    passwordpopup.listener = confirmfragment;
                    // Each true value adds another popup under the "passwordPopup" tag in the
                    // child fragment manager.
                    passwordpopup.show(confirmfragment.getChildFragmentManager(), "passwordPopup");
                }
                return;
            }
            default: {
                ConfirmEmailFragment confirmemailfragment3 = fragment;
                Intrinsics.checkNotNullParameter(confirmemailfragment3, "this$0");
                confirmemailfragment = confirmemailfragment3;
                LoginStep loginstep = (LoginStep) value;
                if (loginstep != null) {
                    // Every other LoginStep value is ignored by this observer.
                    if (loginstep == LoginStep.changeEmailSuccess) {
                        confirmemailfragment.resetToInitialState();
                    }
                }
                return;
            }

        }
    }
}
