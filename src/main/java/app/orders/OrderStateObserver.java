/*
 * Applies a cached order state restored for the presenter. A non-null state replaces
 * presenter.state and triggers a full redraw, and a null one is ignored. Only Exception failures
 * reach the view, as a non-full-page error.
 */
package app.orders;

import myorder.MyOrderUiState;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class OrderStateObserver extends EmptySubscriber<MyOrderUiState> {
    public final OrdersPresenterImpl presenter;

    public OrderStateObserver(OrdersPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoaded(MyOrderUiState orderUiState) {
        if (orderUiState != null) {
            presenter.state = orderUiState;
            presenter.refreshView();
        }
    }

    @Override
    public void onLoadError(Throwable error) {
        if (error instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) error), false);
        }
    }
}
