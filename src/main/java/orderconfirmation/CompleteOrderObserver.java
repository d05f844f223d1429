package orderconfirmation;

import com.talbelix.parkstreet.AndroidApplication;

import app.provider.ErrorResult;

import kotlin.jvm.internal.Intrinsics;

import app.feed.BaseResponse;

import app.usecase.EmptySubscriber;

/**
 * Handles the result of the complete-order request.
 */
public final class CompleteOrderObserver extends EmptySubscriber {

    public final OrderConfirmationPresenterImpl presenter;

    public CompleteOrderObserver(OrderConfirmationPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "exception");
        OrderConfirmationView orderConfirmationView = this.presenter.view;
        // Any earlier error is hidden first. A Throwable that is not an Exception shows nothing
        // further.
        orderConfirmationView.hideError();
        if (throwable instanceof Exception) {
            this.presenter.view.showError(new ErrorResult((Exception) throwable), false);
        }
    }

    @Override
    public void onSuccess(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
        OrderConfirmationView orderConfirmationView = this.presenter.view;
        orderConfirmationView.hideError();
        // A response flagged as an error shows its message in a snackbar. Otherwise the stored
        // cart count is reset to "0" before showOrderPlaced is called.
        if (baseResponse.getHasError()) {
            this.presenter.view.showSnackbar(baseResponse.getMessage());
        } else {
            AndroidApplication.sessionState.setCartCount("0");
            presenter.view.showOrderPlaced();
        }
    }
}
