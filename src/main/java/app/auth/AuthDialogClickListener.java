package app.auth;

import android.content.DialogInterface;

import com.talbelix.parkstreet.view.authentication.AuthenticationActivity;

public final class AuthDialogClickListener implements DialogInterface.OnClickListener {
    private final int mode;
    private final AuthenticationActivity eitherActivity;

    public AuthDialogClickListener(AuthenticationActivity activity, int mode) {
        this.mode = mode;
        this.eitherActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 enables fingerprint, and any other mode, not only 1, resets the PIN. The pressed
        // button is ignored.
        switch (this.mode) {
            case 0:
                this.eitherActivity.getPresenter().enableFingerprint();
                return;
            default:
                this.eitherActivity.getPresenter().resetPin();
                return;
        }
    }
}
