/*
 * Takes the result of the presenter's filter load. On success it shows the content, stores the
 * filter in the presenter and reloads the first summary page. On error it shows the error, or
 * nothing for non-Exception throwables.
 */
package app.accounts.view;

import app.feed.ReportLists;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionLoadCallback extends EmptySubscriber {
    public final PayableSummaryPresenter presenter;

    public SelectionLoadCallback(PayableSummaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        presenter.view.hideError();
        if (exception instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) exception), false);
        }

    }

    @Override
    public void onSuccess(Object filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        presenter.view.hideError();
        presenter.view.showContent();
        presenter.filter = (ReportLists) filter;
        // The filter is set first, so later refresh calls also reload.
        presenter.reloadFirstPage();
    }
}
