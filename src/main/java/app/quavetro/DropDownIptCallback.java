/*
 * Stores the dropdown result for the QuaveTro presenter as presenter.dropDownData, where
 * ProductErrorCallback later attaches its settings; on failure it still shows the calculation type
 * before it reports the error.
 */
package app.quavetro;

import app.feed.Lines;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public final class DropDownIptCallback extends EmptySubscriber {

    public final com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter presenter;

    public DropDownIptCallback(com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(Object o) {
        // Any other payload type throws ClassCastException here, before the view is touched.
        Lines dropDownIpt = (Lines) o;
        presenter.view.hideError();
        presenter.view.showCalculationType();
        presenter.dropDownData = dropDownIpt;
    }

    @Override
    public void a(Throwable err) {
        presenter.view.showCalculationType();
        presenter.view.hideError();
        presenter.view.showError(new ErrorResult((Exception) err), true);
    }
}
