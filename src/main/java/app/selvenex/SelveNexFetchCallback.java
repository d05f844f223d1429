/*
 * Stores the received tool lookups as presenter.toolInfo and reloads the SelveNex presenter; on
 * failure it reports the error with false as the second argument, where the QuaveTro callbacks
 * pass true.
 */
package app.selvenex;

import app.feed.Lookups;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class SelveNexFetchCallback extends EmptySubscriber {

    public final com.talbelix.parkstreet.view.selvenex.SelveNexPresenter presenter;

    public SelveNexFetchCallback(com.talbelix.parkstreet.view.selvenex.SelveNexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(Object o) {
        Lookups toolInfo = (Lookups) o;
        presenter.view.showHeader();
        presenter.view.hideError();
        // toolInfo is assigned before reload(), so the reload runs with the new lookups already in
        // place.
        presenter.toolInfo = toolInfo;
        presenter.reload();
    }

    @Override
    public void a(Throwable e) {
        presenter.view.hideError();
        presenter.view.showError(new ErrorResult((Exception) e), false);
    }
}
