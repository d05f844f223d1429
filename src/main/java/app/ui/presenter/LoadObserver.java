/*
 * Receives the filter data for SummaryPresenter. It stores the bundle in filterData and then
 * redraws, which is what lets updateView pass its null check.
 */
package app.ui.presenter;

import app.feed.ReportBundle;

import app.provider.ErrorResult;

import app.usecase.EmptySubscriber;

public class LoadObserver extends EmptySubscriber<ReportBundle> {
    public final SummaryPresenter presenter;

    public LoadObserver(SummaryPresenter orderPresenter) {
        this.presenter = orderPresenter;
    }

    @Override
    public void onError(Throwable error) {
        // Only Exceptions are shown, and other Throwables, such as Errors, are dropped.
        if (error instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) error), false);
        }
    }

    @Override
    public void onNext(ReportBundle response) {
        presenter.filterData = response;
        presenter.updateView();
    }
}
