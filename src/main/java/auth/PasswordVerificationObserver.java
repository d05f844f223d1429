/*
 * Renders AuthSetupViewModel state into PasswordVerificationFragment's view, with kind choosing
 * the value type: kind 0 takes a PasswordUiStat, kind 1 an ExceptionStat, and any other kind a
 * Boolean loading flag. Error text is shown only while hasError is true, so clearing hasError in
 * validateRequired is enough to hide an old message.
 */
package auth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import presentation.base.BaseFragment;

import com.talbelix.parkstreet.view.faAuth.PasswordVerificationFragment;

import com.parkstreet.R;

public final class PasswordVerificationObserver implements Observer {
    public final int kind;
    public final PasswordVerificationFragment fragment;

    public PasswordVerificationObserver(final PasswordVerificationFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final Fragment fragment = this.fragment;
                final PasswordUiStat passwordUiStat = (PasswordUiStat) o;
                if (passwordUiStat != null) {
                    if (passwordUiStat.passwordErrorStat.hasError) {
                        final View view = fragment.getView();
                        ((TextView) ((view == null) ? null : view.findViewById(R.id.passwordErrorTextView))).setText(passwordUiStat.passwordErrorStat.error);
                        final View view2 = fragment.getView();
                        ((TextView) ((view2 == null) ? null : view2.findViewById(R.id.passwordErrorTextView))).setVisibility(0);
                    }
                    else {
                        final View view = fragment.getView();
                        ((TextView) ((view == null) ? null : view.findViewById(R.id.passwordErrorTextView))).setVisibility(8);
                    }
                }
                return;
            }
            case 1: {
                final BaseFragment fragment = this.fragment;
                final ExceptionStat exceptionStat = (ExceptionStat) o;
                if (exceptionStat != null) {
                    fragment.showError(exceptionStat.defaultErrorBundle, exceptionStat.isToast);
                }
                return;
            }
            default: {
                final Fragment fragment = this.fragment;
                final Boolean isLoading = (Boolean) o;
                if (isLoading != null) {
                    final boolean booleanValue = isLoading;
                    final View view = fragment.getView();
                    ((LinearLayout) ((view == null) ? null : view.findViewById(R.id.progressLoad))).setVisibility(booleanValue ? 0 : 8);
                }
                return;
            }
        }
    }
}
