/*
 * Stores the report lists that the presenter's pickers draw their choices from, then refreshes the
 * counts; failures become a non-retryable view error.
 */
package summary;

import app.feed.ReportLists;

import app.provider.ErrorResult;

import app.usecase.EmptySubscriber;

public class SummaryInfoCallback extends EmptySubscriber {
    public final SummaryPresenterImpl presenter;

    public SummaryInfoCallback(SummaryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        // A null result makes refreshCounts do nothing.
        presenter.info = (ReportLists) result;
        presenter.refreshCounts();
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (throwable instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) throwable), false);
        }
    }

}
