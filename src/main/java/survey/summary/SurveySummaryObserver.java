/*
 * Receives the use case result for the presenter and routes it to the presenter's view. Every
 * outcome first hides any previous error. A result without the error flag shows its entries, and a
 * flagged result shows the empty state. A thrown Exception is shown as an error.
 */
package survey.summary;

import java.util.List;

import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import app.feed.EntryList;

public final class SurveySummaryObserver extends EmptySubscriber {

    public final SurveySummaryPresenterImpl presenter;

    public SurveySummaryObserver(SurveySummaryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        EntryList surveySummary = (EntryList) result;
        this.presenter.view.hideError();
        if (!surveySummary.getHasError()) {
            SurveySummaryView view = this.presenter.view;
            List<EntryList.KeyValue> entries = surveySummary.getEntries();
            view.showSummaries(entries);
        } else {
            this.presenter.view.showEmptyState();
        }

    }

    @Override
    public void onError(Throwable exception) {
        this.presenter.view.hideError();
        // A Throwable that is not an Exception only hides the error and shows nothing else.
        if (exception instanceof Exception) {
            this.presenter.view.showError(new ErrorResult((Exception)exception), false);
        }
    }
}
