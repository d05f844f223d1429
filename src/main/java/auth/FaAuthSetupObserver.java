/*
 * Moves FaAuthSetupActivity through the setup flow, with kind choosing the value it expects. Kind
 * 0 takes an AuthExitAction: Cancel and Completed both finish the activity with RESULT_OK, and
 * Back puts PhoneNumberFragment back in the container. Any other kind takes an AuthStep and
 * replaces R.id.container with the password, phone number or verification code fragment. Any step
 * or action not listed is ignored here.
 */
package auth;

import androidx.lifecycle.Observer;

import presentation.base.BaseActivity;

import com.talbelix.parkstreet.view.faAuth.AuthExitAction;
import com.talbelix.parkstreet.view.faAuth.AuthStep;
import com.talbelix.parkstreet.view.faAuth.FaAuthSetupActivity;
import com.talbelix.parkstreet.view.faAuth.PasswordVerificationFragment;
import com.talbelix.parkstreet.view.faAuth.PhoneNumberFragment;
import com.talbelix.parkstreet.view.faAuth.VerificationCodeFragment;

import com.parkstreet.R;

public final class FaAuthSetupObserver implements Observer
{
    public final int kind;
    public final FaAuthSetupActivity activity;
    
    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final FaAuthSetupActivity activity = this.activity;
                final AuthExitAction action = (AuthExitAction) o;
                if (action != null) {
                    switch (action) {
                        // Cancel and Completed end the same way, so the result code alone does not
                        // say which one happened.
                        case Cancel:
                            activity.setResult(-1);
                            activity.finish();
                            break;
                        case Completed:
                            activity.setResult(-1);
                            activity.finish();
                            break;
                        case Back:
                            // Back builds a new PhoneNumberFragment, the same target as the
                            // PhoneNumber step.
                            activity.replaceFragment(R.id.container, new PhoneNumberFragment());
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            default: {
                final BaseActivity activity = this.activity;
                final AuthStep step = (AuthStep) o;
                if (step != null) {
                    switch (step) {
                        // PhoneNumber is posted after a passed password check and VerifyCode after
                        // a successful code send.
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
                            break;
                    }
                }
                return;
            }
        }
    }

    public FaAuthSetupObserver(final FaAuthSetupActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
