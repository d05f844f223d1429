/*
 * Delivers the cached selection loaded in SummaryPresenterImpl.loadData to the presenter,
 * replacing its current selection and refreshing the counts; failures reach the view as a
 * non-retryable error.
 */
package summary;

import app.accounts.view.PayableSelection;

import app.provider.ErrorResult;

import app.usecase.EmptySubscriber;

public class SummaryDetailCallback extends EmptySubscriber {
    public final SummaryPresenterImpl presenter;

    public SummaryDetailCallback(SummaryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        PayableSelection summary = (PayableSelection) result;
        // A null result keeps the existing, possibly empty, selection.
        if (summary != null) {
            presenter.summary = summary;
            presenter.refreshCounts();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (throwable instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) throwable), false);
        }
    }

}
