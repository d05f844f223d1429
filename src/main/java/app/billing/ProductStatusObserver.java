/*
 * Takes the reply to one product-status request and reports it to the view under the product id
 * given at construction. The success value is unboxed to a boolean, so a null value throws
 * NullPointerException. Errors that are Exceptions are wrapped in an ErrorResult and shown by the
 * view.
 */
package app.billing;

import app.provider.ErrorResult;

import app.usecase.EmptySubscriber;

public final class ProductStatusObserver extends EmptySubscriber {
    public final String productId;
    public final BillingPresenterImpl presenter;

    public ProductStatusObserver(BillingPresenterImpl presenter, String productId) {
        this.presenter = presenter;
        this.productId = productId;
    }

    @Override
    public void onSuccess(Object value) {
        boolean isAvailableInInventory = (Boolean) value;
        this.presenter.view.hideError();
        this.presenter.view.setProductStatus(this.productId, isAvailableInInventory);
    }

    @Override
    public void onError(Throwable exception) {
        this.presenter.view.hideError();
        if (exception instanceof Exception) {
            this.presenter.view.showError(new ErrorResult((Exception) exception), false);
        }
    }
}
