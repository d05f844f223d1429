/*
 * Receives filter data from the use case that onRetry starts, stores it on the presenter and
 * redraws the view. Errors are handed to the view's showError.
 */
package inventory2;

import app.feed.Filters;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class InventoryObserver extends EmptySubscriber {
    public final InventoryPresenter presenter;

    public InventoryObserver(final InventoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(final Throwable e) {
        this.presenter.view.showError(new ErrorResult((Exception) e), false);
    }

    @Override
    public void onNext(final Object a) {
        final Filters filters = (Filters) a;
        if (filters == null) {
            return;
        }
        // Stored before refreshView, which returns early while inventoryResponse is null.
        this.presenter.inventoryResponse = filters;
        this.presenter.refreshView();
    }
}
