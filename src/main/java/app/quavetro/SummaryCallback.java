/*
 * Handles the generated price summary: a PriceCatalog flagged with an error is shown only as a
 * toast of its message; otherwise the view opens the summary with the presenter's navigator.
 */
package app.quavetro;

import app.feed.PriceCatalog;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public final class SummaryCallback extends EmptySubscriber {

    public final com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter presenter;

    public SummaryCallback(com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(Object o) {
        PriceCatalog summaryIPT = (PriceCatalog) o;
        // The previous error is hidden first in both branches, so a stale error never stays beside
        // the toast or the summary.
        presenter.view.hideError();
        if (summaryIPT.getHasError()) {
            presenter.view.showToast(summaryIPT.getMessage());
        } else {
            presenter.view.showSummary(presenter.navigator, summaryIPT);
        }
    }

    @Override
    public void a(Throwable err) {
        presenter.view.hideError();
        if (err instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) err), true);
        }
    }
}
