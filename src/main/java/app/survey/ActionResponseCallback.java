/*
 * Handles the reply to a survey action request for SurveyViewModel. Every outcome first hides
 * loading. A successful response is then routed by the action code given at construction, while an
 * error-flagged response, or a thrown Exception, is wrapped in ErrorResult and ExceptionStat and
 * passed to the view model's errorEvent.
 */
package app.survey;

import com.talbelix.data.exception.GeneralException;

import app.provider.ErrorResult;

import app.feed.BaseResponse;

import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyAction;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ActionResponseCallback extends EmptySubscriber {
    public final SurveyViewModel viewModel;
    /**
     * The action code chosen by the caller. On success only 2 and 4 do anything more; any other
     * code just hides loading.
     */
    public final int action;

    public ActionResponseCallback(SurveyViewModel surveyViewModel, int action) {
        this.viewModel = surveyViewModel;
        this.action = action;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
        SurveyViewModel surveyViewModel = this.viewModel;
        SurveyViewModel.hideLoading(surveyViewModel);
        if (!baseResponse.getHasError()) {
            if (action != 2) {
                if (action == 4) {
                    // Action 4 does not navigate; it only marks the survey as completed on the
                    // view model.
                    surveyViewModel.surveyCompleted = true;
                    return;
                }
                return;
            }
            // When action 2 succeeds, SurveyAction.getQuestions is passed to the view model's
            // navigation.
            surveyViewModel.navigation.i(SurveyAction.getQuestions);
            return;
        }
        surveyViewModel.errorEvent.i(new ExceptionStat(new ErrorResult(new GeneralException(baseResponse.getMessage())), false));
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        SurveyViewModel surveyViewModel = this.viewModel;
        SurveyViewModel.hideLoading(surveyViewModel);
        // A Throwable that is not an Exception, such as an Error, only hides loading and raises no
        // error event.
        Exception exc = th instanceof Exception ? (Exception) th : null;
        if (exc != null) {
            surveyViewModel.errorEvent.i(new ExceptionStat(new ErrorResult(exc), false));
        }
    }
}
