/*
 * Observes two intro-screen streams for one SalesVisitSurveyIntroFragment, and the callbackType
 * picks which one. Type 0 receives an ExceptionStat and disables the take-survey control for any
 * non-null error. Every other type receives a Boolean: true shows the expiry popup and false
 * enables the take-survey control.
 */
package app.survey;

import androidx.lifecycle.Observer;

import com.talbelix.parkstreet.view.salesvisitsurvey.SalesVisitSurveyIntroFragment;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyExpiryPopup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event handler for updating UI based on view-model live data.
 */
public final class SurveyIntroEventHandler implements Observer {

    public final SalesVisitSurveyIntroFragment fragment;

    public final int callbackType;

    public SurveyIntroEventHandler(SalesVisitSurveyIntroFragment salesVisitSurveyIntroFragment, int callbackType) {
        this.callbackType = callbackType;
        this.fragment = salesVisitSurveyIntroFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (callbackType){
            case 0: {
                final SalesVisitSurveyIntroFragment introFragment = this.fragment;
                ExceptionStat exceptionStat = (ExceptionStat) obj;
                Intrinsics.checkNotNullParameter(introFragment, "this$0");
                // The error's contents are not inspected; any non-null error is enough to disable
                // the control.
                if (exceptionStat != null) {
                    introFragment.setTakeSurveyEnabled(false);
                }
                return;
            }
            default: {
                final SalesVisitSurveyIntroFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Boolean changes nothing.
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    Boolean canStartSurvey = booleanValue;
                    if (canStartSurvey) {
                        SurveyExpiryPopup popup=new SurveyExpiryPopup();
                        // The popup cannot be cancelled by back press or outside touch, and the
                        // fragment is set as the popup's okListener to receive its OK action.
                        popup.setCancelable(false);
                        popup.show(fragment.getChildFragmentManager(), "SurveyExpiryPopUp");
                        popup.okListener = fragment;
                    } else {
                        fragment.setTakeSurveyEnabled(true);
                    }
                }
                return;
            }
        }
    }
}
