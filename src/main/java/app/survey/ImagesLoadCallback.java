/*
 * Receives the loaded images, as an AddressBook, for SurveyViewModel. On success it hides loading
 * and passes the result to filesLoaded. On an Exception it raises an error event and then hides
 * loading.
 */
package app.survey;

import app.provider.ErrorResult;

import app.feed.AddressBook;

import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ImagesLoadCallback extends EmptySubscriber {
    public final SurveyViewModel viewModel;

    public ImagesLoadCallback(SurveyViewModel surveyViewModel) {
        this.viewModel = surveyViewModel;
    }

    @Override
    public void onNext(Object o) {
        AddressBook images = (AddressBook) o;
        Intrinsics.checkNotNullParameter(images, "images");
        SurveyViewModel surveyViewModel = this.viewModel;
        SurveyViewModel.hideLoading(surveyViewModel);
        surveyViewModel.filesLoaded.i(images);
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
