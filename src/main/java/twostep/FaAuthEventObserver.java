package twostep;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.faAuth.AuthExitAction;
import com.talbelix.parkstreet.view.faAuth.AuthStep;
import com.talbelix.parkstreet.view.faAuth.PasswordVerificationFragment;
import com.talbelix.parkstreet.view.faAuth.PhoneNumberFragment;
import com.talbelix.parkstreet.view.faAuth.VerificationCodeFragment;
import com.talbelix.parkstreet.view.settings.twoStep.FaAuthSettingsActivity;

/**
 * The settings host's counterpart of auth.FaAuthSetupObserver. Kind 0 takes AuthExitAction: Back
 * returns to the phone entry, the others close the settings screen. Other kinds take AuthStep: the
 * setup steps replace the content; navigateToSettings (two-step turned off) closes it.
 */
public final class FaAuthEventObserver implements androidx.lifecycle.Observer {
    public final FaAuthSettingsActivity activity;
    public final int kind;

    public FaAuthEventObserver(FaAuthSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (value == null) {
            return;
        }
        if (kind == 0) {
            if (value == AuthExitAction.Back) {
                activity.replaceFragment(R.id.container, new PhoneNumberFragment());
            } else {
                activity.setResult(-1);
                activity.finish();
            }
            return;
        }
        switch ((AuthStep) value) {
            case PassWord:
                activity.replaceFragment(R.id.container, new PasswordVerificationFragment());
                break;
            case PhoneNumber:
                activity.replaceFragment(R.id.container, new PhoneNumberFragment());
                break;
            case VerifyCode:
                activity.replaceFragment(R.id.container, new VerificationCodeFragment());
                break;
            default:
                activity.setResult(-1);
                activity.finish();
                break;
        }
    }
}
