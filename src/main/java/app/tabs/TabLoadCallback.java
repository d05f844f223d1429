/*
 * Result handler for the customer load in AttachmentTabsPresenter. Success clears the error, shows
 * the content and fills in the name and details; failure wraps the exception in ErrorResult and
 * shows it with the flag false.
 */
package app.tabs;

import app.provider.ErrorResult;

import app.feed.CustomerDetails;

import app.usecase.EmptySubscriber;

public class TabLoadCallback extends EmptySubscriber<CustomerDetails> {
    public final AttachmentTabsPresenter presenter;

    /**
     * Constructor
     */
    public TabLoadCallback(AttachmentTabsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public     void onError(Throwable t) {

        presenter.view.hideError();
        presenter.view.showError(new ErrorResult((Exception) t), false);
    }

    @Override
    public void onNext(CustomerDetails customerDetails) {
        presenter.view.hideError();
        presenter.view.showContent();

        presenter.view.showCustomerName(customerDetails.customerName);
        presenter.view.showDetails(customerDetails);
    }
}
