/*
 * Observer for FaAuthIntroFragment whose kind picks the value it expects: kind 0 takes an
 * AuthExitAction and any other kind takes an ExceptionStat. Only NotNow is acted on: the host
 * activity gets RESULT_OK and finishes. NotNow is the action SkipAuthSetupCallback posts after a
 * successful skip.
 */
package auth;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import presentation.base.BaseFragment;

import com.talbelix.parkstreet.view.faAuth.AuthExitAction;
import com.talbelix.parkstreet.view.faAuth.FaAuthIntroFragment;

public final class FaAuthIntroObserver implements Observer
{
    public final int kind;
    public final FaAuthIntroFragment fragment;
    
    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 0: {
                final Fragment fragment = this.fragment;
                final AuthExitAction action = (AuthExitAction) o;
                if (action != null) {
                    switch (action) {
                        case NotNow: {
                            final Activity activity = fragment.getActivity();
                            if (activity != null) {
                                // -1 is Activity.RESULT_OK. Each getActivity result is
                                // null-checked, so a fragment with no activity does nothing.
                                activity.setResult(-1);
                            }
                            final Activity activity1 = fragment.getActivity();
                            if (activity1 == null) {
                                break;
                            }
                            activity1.finish();
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
            default: {
                final BaseFragment fragment = this.fragment;
                final ExceptionStat exceptionStat = (ExceptionStat) o;
                if (exceptionStat != null) {
                    // Error responses arrive with isToast true and thrown exceptions with false,
                    // as AuthSetupViewModel and the callbacks build them.
                    fragment.showError(exceptionStat.defaultErrorBundle, exceptionStat.isToast);
                }
                return;
            }
        }
    }

    public FaAuthIntroObserver(final FaAuthIntroFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
