package app.orderstatus;

import app.feed.BaseResponse;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

/**
 * Handles the cancelOrder result; errors that are not Exceptions only hide the previous error and
 * the progress row.
 */
public final class CancelOrderCallback extends EmptySubscriber<BaseResponse> {
    public final OrderListPresenterImpl presenter;

    @Override
    public final void onError(Throwable throwable) {
        presenter.view.hideError();
        presenter.view.hideProgress();
        if (throwable instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) throwable), false);
        }
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        presenter.view.hideError();
        presenter.view.hideProgress();
        OrderListPresenterImpl orderListPresenter = presenter;
        // A hasError response shows its server message; otherwise showReorderSuccess is called.
        if (response.getHasError()) {
            orderListPresenter.view.showReorderFailure(response.getMessage());
        } else {
            orderListPresenter.view.showReorderSuccess();
        }

    }

    public CancelOrderCallback(OrderListPresenterImpl orderListPresenterImpl) {
        presenter = orderListPresenterImpl;
    }
}
