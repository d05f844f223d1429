/*
 * Receives the cash report: each result is stored on the presenter and updateViews redraws it with
 * the current filter; errors that are Exceptions go to the view with the callback flag false, and
 * other Throwables are not shown.
 */
package app.normetor;

import app.provider.ErrorResult;

import app.feed.Bundle2;

import app.usecase.EmptySubscriber;

public class CashSummaryObserver extends EmptySubscriber<Bundle2> {

    public final NormeTorPresenterImpl presenter;

    public CashSummaryObserver(NormeTorPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) e), false);
        }
    }


    @Override
    public void onNext(Bundle2 result) {
        presenter.report = result;
        presenter.updateViews();
    }
}
