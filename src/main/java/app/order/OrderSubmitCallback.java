/*
 * Receives the result of RetailOrderPresenterImpl.submitOrder and reports it through the owner's
 * OrderFormView.
 */
package app.order;

import app.feed.BaseResponse;

import app.provider.ErrorResult;

import app.usecase.EmptySubscriber;

/**
 * Handles the create-order response and routes it to a snackbar or to showOrderSubmitted depending on
 * getHasError.
 */
public class OrderSubmitCallback extends EmptySubscriber<BaseResponse>
{
    public OrderSubmitCallback(RetailOrderPresenterImpl owner)
    {
        this.owner = owner;
    }

    /**
     * A transport failure goes to showError with the false flag, whereas a delivered response that
     * carries an error goes to a snackbar instead.
     */
    @Override
    public void a(Throwable e)
    {
        owner.view.hideError();
        owner.view.showError(new ErrorResult((Exception) e), false);
    }

    @Override
    public void c(BaseResponse response)
    {
        owner.view.hideError();

        // hideError has already run on both branches, so an earlier error is cleared whichever
        // message follows.
        if (response.getHasError()) owner.view.showSnackbar(response.getMessage());
        else                        owner.view.showOrderSubmitted();
    }


    public final RetailOrderPresenterImpl owner;
}
