/*
 * Routes a dialog button click to the authentication presenter, choosing the action by the mode
 * fixed at construction.
 */
package app.auth;

import android.content.DialogInterface;

import com.talbelix.parkstreet.view.authentication.AuthenticationActivity;

public final class AuthDialogClickListener implements DialogInterface.OnClickListener {
    private final int mode;
    private final AuthenticationActivity activity;

    public AuthDialogClickListener(AuthenticationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 turns fingerprint login on; every other mode value resets the PIN settings, so an
        // unknown mode falls through to the reset.
        switch (this.mode) {
            case 0:
                this.activity.getPresenter().enableFingerprint();
                return;
            default:
                this.activity.getPresenter().resetPin();
                return;
        }
    }
}
