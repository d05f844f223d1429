/*
 * Serves two roles for the survey and university screens, chosen by the constructor used. For
 * kinds 0 to 5 it is a FocusChangeListener: when the visibility toggle fires, it hides or shows
 * the question fragment's next button to match. Kind 6 wraps UniversityActivity and acts as a
 * lifecycle Observer. Its list is checked for a client with the university menu name, which
 * decides whether the content fragment is replaced or the activity is closed.
 */
package app.survey;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import listeners.FocusChangeListener;

import com.talbelix.parkstreet.utils.CompanySwitcherUtil;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionNotesFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionProductLocatedFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionProductPriceFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionQuantityCommitTo;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionSpiritPriceFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionWinePriceFragment;
import com.talbelix.parkstreet.view.university.UniversityActivity;
import com.parkstreet.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyFragmentObserver implements FocusChangeListener, Observer {
    /**
     * Fixed by the constructor; it decides which cast onVisibilityToggled applies to target.
     */
    public final int kind;
    /**
     * Held as Object so one class can serve seven target types; each branch casts it back to its
     * own type.
     */
    public final Object target;

    @Override
    public void onVisibilityToggled(boolean hidden) {
        // Each case repeats the same steps and differs only in the fragment type and the button
        // id. The notes screen uses nextButtonNotes; the others use nextButton.
        switch (kind) {
            case 0:
                {
                    Fragment fragment = (SurveyQuestionNotesFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    View view = fragment.getView();
                    // The first lookup guards against a fragment with no view, or a layout without
                    // the button, so the Button cast below runs only on a button that was found.
                    if ((view == null ? null : view.findViewById(R.id.nextButtonNotes)) != null) {
                        // hidden set to true maps to GONE, which also frees the button's layout
                        // space; false maps to VISIBLE.
                        View currentView = fragment.getView();
                        ((Button) (currentView != null ? currentView.findViewById(R.id.nextButtonNotes) : null))
                                .setVisibility(hidden ? View.GONE : View.VISIBLE);
                    }
                    return;
                }
            case 1:
                {
                    Fragment fragment = (SurveyQuestionProductLocatedFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    View view = fragment.getView();
                    if ((view == null ? null : view.findViewById(R.id.nextButton)) != null) {
                        View currentView = fragment.getView();
                        ((Button) (currentView != null ? currentView.findViewById(R.id.nextButton) : null))
                                .setVisibility(hidden ? View.GONE : View.VISIBLE);
                    }
                    return;
                }
            case 2:
                {
                    Fragment fragment = (SurveyQuestionProductPriceFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    View view = fragment.getView();
                    if ((view == null ? null : view.findViewById(R.id.nextButton)) != null) {
                        View currentView = fragment.getView();
                        ((Button) (currentView != null ? currentView.findViewById(R.id.nextButton) : null))
                                .setVisibility(hidden ? View.GONE : View.VISIBLE);
                    }
                    return;
                }
            case 3:
                {
                    Fragment fragment = (SurveyQuestionQuantityCommitTo) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    View view = fragment.getView();
                    if ((view == null ? null : view.findViewById(R.id.nextButton)) != null) {
                        View currentView = fragment.getView();
                        ((Button) (currentView != null ? currentView.findViewById(R.id.nextButton) : null))
                                .setVisibility(hidden ? View.GONE : View.VISIBLE);
                    }
                    return;
                }
            case 4:
                {
                    Fragment fragment = (SurveyQuestionSpiritPriceFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    View view = fragment.getView();
                    if ((view == null ? null : view.findViewById(R.id.nextButton)) != null) {
                        View currentView = fragment.getView();
                        ((Button) (currentView != null ? currentView.findViewById(R.id.nextButton) : null))
                                .setVisibility(hidden ? View.GONE : View.VISIBLE);
                    }
                    return;
                }
            // Kind 5, the wine price fragment, reaches this default case.
            default:
                {
                    Fragment fragment = (SurveyQuestionWinePriceFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    View view = fragment.getView();
                    if ((view == null ? null : view.findViewById(R.id.nextButton)) != null) {
                        View currentView = fragment.getView();
                        ((Button) (currentView != null ? currentView.findViewById(R.id.nextButton) : null))
                                .setVisibility(hidden ? View.GONE : View.VISIBLE);
                    }
                    return;
                }
        }
    }

    @Override
    public void onChanged(Object o) {
        // This method treats target as the activity whatever the kind, so the observer must have
        // been built with the UniversityActivity constructor.
        UniversityActivity activity = (UniversityActivity) this.target;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The first emission is ignored; later ones re-check the company's menu.
        if (list != null && activity.getLoaded()) {
            // If the list still holds a client named by the university menu string, the content
            // fragment is replaced; if not, the activity finishes. For example, a later list
            // without that client closes the screen.
            if (CompanySwitcherUtil.hasClientNamed(list, activity.getString(R.string.menu_park_street_university))) {
                activity.replaceContentFragment();
            } else {
                activity.finish();
            }
        }
        // Runs after the check on every call, so a null list is skipped but still marks the
        // activity as loaded.
        activity.setLoaded(true);
    }

    /**
     * Kind 0: the notes question fragment, whose button id is nextButtonNotes.
     */
    public SurveyFragmentObserver(SurveyQuestionNotesFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public SurveyFragmentObserver(SurveyQuestionProductLocatedFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public SurveyFragmentObserver(SurveyQuestionProductPriceFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public SurveyFragmentObserver(SurveyQuestionQuantityCommitTo target) {
        this.kind = 3;
        this.target = target;
    }

    public SurveyFragmentObserver(SurveyQuestionSpiritPriceFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public SurveyFragmentObserver(SurveyQuestionWinePriceFragment target) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * Kind 6 is the kind used with onChanged.
     */
    public SurveyFragmentObserver(UniversityActivity target) {
        this.kind = 6;
        this.target = target;
    }
}
