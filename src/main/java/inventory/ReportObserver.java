/*
 * Stores each lookups report on the inventory presenter and redraws through refreshViews. Errors
 * reach the view only when they are Exceptions; any other Throwable, such as an Error, is dropped
 * without display.
 */
package inventory;

import app.feed.Lookups;

import app.provider.ErrorResult;

import app.usecase.EmptySubscriber;

public class ReportObserver extends EmptySubscriber {

    public final InventoryPresenter presenter;

    public ReportObserver(InventoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        Lookups report = (Lookups) result;
        presenter.reportData = report;
        presenter.refreshViews();
    }

    @Override
    public void onError(Throwable error) {
        if (error instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) error), false);
        }
    }
}
