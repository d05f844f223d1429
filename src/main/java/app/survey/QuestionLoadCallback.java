/*
 * Handles the result of loading survey question state into SurveyViewModel. Loading is hidden on
 * every emission. A response without an error stores its question total, passes the state to
 * surveyStatus and hands renderQuestions to navigation, in that order.
 */
package app.survey;

import app.provider.ErrorResult;

import app.feed.OrderFlowState;

import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyAction;
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionLoadCallback extends EmptySubscriber {
    public final SurveyViewModel viewModel;

    public QuestionLoadCallback(SurveyViewModel surveyViewModel) {
        this.viewModel = surveyViewModel;
    }

    @Override
    public void onNext(Object o) {
        OrderFlowState question = (OrderFlowState) o;
        Intrinsics.checkNotNullParameter(question, "question");
        SurveyViewModel surveyViewModel = this.viewModel;
        SurveyViewModel.hideLoading(surveyViewModel);
        // A response flagged with an error only hides loading; no error event is raised for it.
        if (!question.getHasError()) {
            // totalQuestions is set before surveyStatus and navigation receive anything, so the
            // new total is already in place when they do.
            surveyViewModel.totalQuestions = question.totalQuestions;
            surveyViewModel.surveyStatus.i(question);
            surveyViewModel.navigation.i(SurveyAction.renderQuestions);
        }
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        // A Throwable that is not an Exception skips both the error event and hiding loading.
        Exception exc = th instanceof Exception ? (Exception) th : null;
        if (exc != null) {
            SurveyViewModel surveyViewModel = this.viewModel;
            surveyViewModel.errorEvent.i(new ExceptionStat(new ErrorResult(exc), false));
            SurveyViewModel.hideLoading(surveyViewModel);
        }
    }
}
