/*
 * A Runnable that runs one of three deferred fragment actions, chosen by the constructor used.
 * Kinds 0 and 1 call updateProgress on a survey question fragment. Kind 2 has the splash
 * fragment's presenter handle the deep link carried in the activity's launch intent. The target is
 * stored as Object and cast back in run according to kind.
 */
package app.survey;

import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionThreeFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionWinePriceFragment;

import kotlin.jvm.internal.Intrinsics;
import app.splash.SplashFragment;

public final class FragmentTask implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // Each constructor sets kind to match the type it stores, so the cast in each branch fits
        // the target. Any kind other than 0 or 1 takes the splash branch.
        switch (kind) {
            case 0:
                {
                    SurveyQuestionThreeFragment fragment = (SurveyQuestionThreeFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.updateProgress();
                    return;
                }
            case 1:
                {
                    SurveyQuestionWinePriceFragment fragment = (SurveyQuestionWinePriceFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.updateProgress();
                    return;
                }
            default:
                {
                    SplashFragment fragment = (SplashFragment) this.target;
                    // The fragment must still have an activity when this runs, because that
                    // activity's intent is read directly.
                    fragment.presenter.handleDeepLink(fragment.getContext(), fragment.getActivity().getIntent());
                    return;
                }
        }
    }

    public FragmentTask(SurveyQuestionThreeFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public FragmentTask(SurveyQuestionWinePriceFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public FragmentTask(SplashFragment target) {
        this.kind = 2;
        this.target = target;
    }
}
