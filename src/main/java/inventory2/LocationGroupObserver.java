/*
 * Receives the cached inventory state subscribed in onRetry, replaces the presenter's selection
 * with it and redraws; null items are ignored.
 */
package inventory2;

import app.screens.InventoryState;
import app.usecase.EmptySubscriber;

public class LocationGroupObserver extends EmptySubscriber {
    public final InventoryPresenter presenter;

    public LocationGroupObserver(final InventoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(final Object a) {
        final InventoryState inventoryState = (InventoryState) a;
        if (inventoryState == null) {
            return;
        }
        // Replaced, not merged, so earlier choices are dropped.
        this.presenter.selection = inventoryState;
        this.presenter.refreshView();
    }
}
