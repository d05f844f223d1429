/*
 * Serves as a lifecycle Observer for the verification code fragment, running one of three handlers
 * chosen by kind at construction. Kind 0 shows or hides the code error text from a
 * VerificationCodeUIStat, kind 1 passes an ExceptionStat to the fragment's showError, and any
 * other kind toggles the progressLoad layout from a Boolean. Null values are ignored in every
 * branch. Each branch needs the fragment's view to exist when a value arrives, since the view it
 * finds is used without a null check.
 */
package auth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.talbelix.parkstreet.view.faAuth.VerificationCodeFragment;
import com.parkstreet.R;

import presentation.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationCodeObserver implements Observer {
    /**
     * Selects the onChanged branch, so it must match the type of value the observed source emits,
     * or the cast in that branch fails.
     */
    public final int kind;
    public final VerificationCodeFragment fragment;

    public VerificationCodeObserver(VerificationCodeFragment verificationCodeFragment, int i) {
        this.kind = i;
        this.fragment = verificationCodeFragment;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        int gone = 8;
        View view = null;
        switch (kind) {
            case 0:
                {
                    Fragment fragment = this.fragment;
                    VerificationCodeUIStat uiStat = (VerificationCodeUIStat) o;
                    int requestCode = VerificationCodeFragment.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (uiStat != null) {
                        // The message is set before the view is made visible (0 is View.VISIBLE),
                        // so it appears with the current text. Without an error the view is hidden
                        // (8 is View.GONE) and its old text is left in place.
                        if (uiStat.verificationCodeErrorStat.hasError) {
                            View root = fragment.getView();
                            ((TextView) (root == null ? null : root.findViewById(R.id.verificationCodeErrorTextView)))
                                    .setText(uiStat.verificationCodeErrorStat.error);
                            View root2 = fragment.getView();
                            ((TextView) (root2 != null ? root2.findViewById(R.id.verificationCodeErrorTextView) : view))
                                    .setVisibility(0);
                        } else {
                            View root = fragment.getView();
                            ((TextView) (root != null ? root.findViewById(R.id.verificationCodeErrorTextView) : view))
                                    .setVisibility(8);
                        }
                    }
                    return;
                }
            case 1:
                {
                    BaseFragment fragment = this.fragment;
                    ExceptionStat event = (ExceptionStat) o;
                    int requestCode = VerificationCodeFragment.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (event != null) {
                        // The event's toast flag is passed along with its error.
                        fragment.showError(event.defaultErrorBundle, event.isToast);
                    }
                    return;
                }
            default:
                {
                    Fragment fragment = this.fragment;
                    Boolean loading = (Boolean) o;
                    int requestCode = VerificationCodeFragment.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A true value shows the loader (0, VISIBLE), and false hides it with gone
                    // (8), which also releases its layout space.
                    if (loading != null) {
                        boolean booleanValue = loading;
                        View root = fragment.getView();
                        ((LinearLayout) (root != null ? root.findViewById(R.id.progressLoad) : view))
                                .setVisibility(booleanValue ? 0 : gone);
                    }
                    return;
                }
        }
    }
}
