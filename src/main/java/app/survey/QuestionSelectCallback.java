/*
 * Handles the reply to saving a survey selection. On a successful response, the view model's
 * surveyId takes the number given at construction and surveySaved receives the response's error
 * flag. An Exception raises an error event before loading is hidden.
 */
package app.survey;

import app.provider.ErrorResult;

import app.feed.BaseResponse;

import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionSelectCallback extends EmptySubscriber {
    public final SurveyViewModel viewModel;
    /**
     * The value that becomes the view model's surveyId once the save succeeds.
     */
    public final int questionNumber;

    public QuestionSelectCallback(SurveyViewModel surveyViewModel, int questionNumber) {
        this.viewModel = surveyViewModel;
        this.questionNumber = questionNumber;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse baseResponse = (BaseResponse) o;
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
        SurveyViewModel surveyViewModel = this.viewModel;
        SurveyViewModel.hideLoading(surveyViewModel);
        if (!baseResponse.getHasError()) {
            // surveyId changes only when the response reports no error, so a failed save keeps the
            // earlier id.
            surveyViewModel.surveyId = this.questionNumber;
            // getHasError() was just found false here, so the flag passed on is that same false.
            surveyViewModel.surveySaved.i(Boolean.valueOf(baseResponse.getHasError()));
        }
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        // A Throwable that is not an Exception leaves loading shown and raises no event.
        Exception exc = th instanceof Exception ? (Exception) th : null;
        if (exc != null) {
            SurveyViewModel surveyViewModel = this.viewModel;
            surveyViewModel.errorEvent.i(new ExceptionStat(new ErrorResult(exc), false));
            SurveyViewModel.hideLoading(surveyViewModel);
        }
    }
}
