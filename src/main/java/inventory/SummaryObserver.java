/*
 * Replaces the inventory presenter's summary state with each non-null result and redraws; a null
 * result keeps the previous state. It defines no onError, so errors fall to EmptySubscriber.
 */
package inventory;

import app.selvenex.SelveNexState;

import app.usecase.EmptySubscriber;

public class SummaryObserver extends EmptySubscriber {

    public final InventoryPresenter presenter;

    public SummaryObserver(InventoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        SelveNexState data = (SelveNexState) result;
        if (data != null) {
            presenter.summaryData = data;
            presenter.refreshViews();
        }
    }
}
