/*
 * Handles LiveData values for PasswordPopup, a DialogFragment, with the kind choosing the branch.
 * Kind 0 shows ConfirmEmailUiState password errors together with the focus highlight, and kind 2
 * shows PasswordUiStat errors without touching the highlight. Kind 1 dismisses the dialog when
 * false arrives. Kind 3 and any higher kind show or hide the progress layout from a Boolean. The
 * locals target and visibility are set again on each call, so nothing carries over between values,
 * and every branch ignores null values.
 */
package app.confirmemail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.usecase.DateUtils;
import com.talbelix.parkstreet.view.login.v2.PasswordPopup;
import com.parkstreet.R;

import auth.PasswordUiStat;

public final class PasswordPopupObserver implements androidx.lifecycle.Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    public final PasswordPopup popup;

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // target starts as null and is filled only when getView() returns a root; each branch
        // assigns it before the cast that uses it.
        View target = null;
        // View.VISIBLE is the default for the progress layout, and it becomes View.GONE when
        // loading is false. For example, true shows the progress layout and false hides it.
        int visibility = View.VISIBLE;
        switch (kind) {
            case 0:
                Fragment fragment = this.popup;
                ConfirmEmailUiState confirmEmailUiState = (ConfirmEmailUiState) value;
                if (confirmEmailUiState != null) {
                    View editTextRoot = fragment.getView();
                    View popupPasswordEditText = editTextRoot == null ? null : editTextRoot.findViewById(R.id.popupPasswordEditText);
                    // Only kind 0 calls DateUtils.setFocusHighlight; kind 2 changes the label
                    // alone and leaves the field's highlight as it was.
                    DateUtils.setFocusHighlight((EditText) popupPasswordEditText, confirmEmailUiState.passwordErrorStat.hasError);
                    if (confirmEmailUiState.passwordErrorStat.hasError) {
                        View textRoot = fragment.getView();
                        ((TextView) (textRoot == null ? null : textRoot.findViewById(R.id.popupPasswordErrorTextView))).setText(confirmEmailUiState.passwordErrorStat.error);
                        View visibilityRoot = fragment.getView();
                        if (visibilityRoot != null) {
                            target = visibilityRoot.findViewById(R.id.popupPasswordErrorTextView);
                        }
                        ((TextView) target).setVisibility(View.VISIBLE);
                    } else {
                        View visibilityRoot = fragment.getView();
                        if (visibilityRoot != null) {
                            target = visibilityRoot.findViewById(R.id.popupPasswordErrorTextView);
                        }
                        ((TextView) target).setVisibility(View.GONE);
                    }
                }
                return;
            case 1:
                androidx.fragment.app.DialogFragment dialog = this.popup;
                Boolean showing = (Boolean) value;
                // Only an explicit false dismisses the dialog; true leaves it open, and null is
                // ignored.
                if (showing != null && !showing.booleanValue()) {
                    dialog.dismiss();
                }
                return;
            case 2:
                Fragment fragment2 = this.popup;
                PasswordUiStat passwordUiStat = (PasswordUiStat) value;
                if (passwordUiStat != null) {
                    // Kinds 0 and 2 both write popupPasswordErrorTextView, so whichever stream
                    // emits last sets the label's text and visibility.
                    if (passwordUiStat.passwordErrorStat.hasError) {
                        View textRoot = fragment2.getView();
                        ((TextView) (textRoot == null ? null : textRoot.findViewById(R.id.popupPasswordErrorTextView))).setText(passwordUiStat.passwordErrorStat.error);
                        View visibilityRoot = fragment2.getView();
                        if (visibilityRoot != null) {
                            target = visibilityRoot.findViewById(R.id.popupPasswordErrorTextView);
                        }
                        ((TextView) target).setVisibility(View.VISIBLE);
                    } else {
                        View visibilityRoot = fragment2.getView();
                        if (visibilityRoot != null) {
                            target = visibilityRoot.findViewById(R.id.popupPasswordErrorTextView);
                        }
                        ((TextView) target).setVisibility(View.GONE);
                    }
                }
                return;
            case 3:
                Fragment fragment3 = this.popup;
                Boolean loading = (Boolean) value;
                if (loading != null) {
                    boolean booleanValue = loading.booleanValue();
                    View root = fragment3.getView();
                    View progressLoad = root == null ? null : root.findViewById(R.id.progressLoad);
                    // visibility stays VISIBLE for true and switches to GONE for false just before
                    // setVisibility. For example, true, false, true shows, hides, then shows the
                    // layout again.
                    if (!booleanValue) {
                        visibility = View.GONE;
                    }
                    ((LinearLayout) progressLoad).setVisibility(visibility);
                }
                return;
            // Every kind above 3 lands here and acts exactly like kind 3, reading the value as a
            // Boolean that shows or hides progressLoad.
            default:
                Fragment fragment4 = this.popup;
                Boolean busy = (Boolean) value;
                if (busy != null) {
                    boolean booleanValue = busy.booleanValue();
                    View root = fragment4.getView();
                    View progressLoad = root == null ? null : root.findViewById(R.id.progressLoad);
                    if (!booleanValue) {
                        visibility = View.GONE;
                    }
                    ((LinearLayout) progressLoad).setVisibility(visibility);
                    return;
                }
                return;
        }
    }

    /**
     * kind cannot change after construction; a separate instance with its own kind is needed for
     * each observed stream.
     */
    public PasswordPopupObserver(PasswordPopup passwordPopup, int kind) {
        this.kind = kind;
        this.popup = passwordPopup;
    }
}
