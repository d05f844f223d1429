package app.orders;

import app.feed.Options;
import reactive.core.k_2;
import myorder.MyOrderUiState;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

/**
 * Handles the result of the options lookup started by loadFilterOptions. On success it stores the options,
 * then restores any cached order state.
 */
public class SummaryObserver extends EmptySubscriber<Options> {
    public final OrdersPresenterImpl presenter;

    public SummaryObserver(OrdersPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadError(Throwable error) {
        // Errors that are not Exceptions are dropped and nothing is shown.
        if (error instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) error), false);
        }
    }

    @Override
    public void onLoaded(Options options) {
        // Must be set before refreshView, which does nothing while filterOptions is null.
        presenter.filterOptions = options;
        presenter.refreshView();
        // Restore the cached order state, if one was saved earlier.
        if (presenter.repository.exists()){
            k_2<MyOrderUiState> orderStateObservable = presenter.repository.get()
                    .i(ne.a_2.a())
                    .k(ff.a_2.b);
            OrderStateObserver orderStateObserver = new OrderStateObserver(presenter);
            orderStateObservable.e(orderStateObserver);
            // Kept so that destroy can dispose the restore subscription.
            presenter.loadSubscription = orderStateObserver;
        }
    }
}
