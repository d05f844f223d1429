/*
 * Receives the result of a sales summary request and pushes it to the presenter's view. On error
 * it first clears any shown error, then shows a network error built from the exception for
 * NetworkConnectionException or a generic error otherwise. On an unflagged success with data, the
 * figures are copied onto the presenter's current customer, if there is one, and then shown
 * together with the selected position, after which the view is told the summary has loaded. A
 * flagged response shows the generic error; null data shows nothing further.
 */
package app.customer;

import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.parkstreet.view.customer.CustomerPresenter;

import app.provider.ErrorResult;

import app.feed.CustomerItem;
import app.feed.SalesDataResponse;

import app.usecase.EmptySubscriber;

public class SummaryObserver extends EmptySubscriber {

    public final CustomerPresenter presenter;

    public SummaryObserver(CustomerPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable exception) {
        presenter.view.hideError();
        if (exception instanceof NetworkConnectionException) {
            presenter.view.showError(new ErrorResult((Exception) exception), false);
        } else {
            presenter.view.showError();
        }
    }

    @Override
    public void onSuccess(Object salesResponse) {

        // The cast throws ClassCastException if the use case emits anything other than a
        // SalesDataResponse.
        SalesDataResponse salesData = (SalesDataResponse) salesResponse;
        presenter.view.hideError();

        if(!(salesData.getHasError())){
            SalesDataResponse.SalesData data = salesData.getData();
            if(data!=null) {
                String label = data.label;
                int cases = data.cases;
                int weight = data.weight;
                int sales = data.sales;
                int bottles = data.bottles;
                int units = data.units;
                // Keep the selected customer in sync with the fresh summary
                CustomerItem customer = presenter.customerInfo;
                // With no selected customer, the figures are still shown but are not stored on any
                // item.
                if (customer != null) {
                    customer.label = label;
                    customer.cases = cases;
                    customer.weight = weight;
                    customer.sales = sales;
                    customer.bottles = bottles;
                    customer.units = units;
                }
                presenter.view.showSummaryDetails(label, cases, weight, sales, bottles, units, presenter.selectedPosition);
                presenter.view.onSummaryLoaded();
            }

        } else {
            presenter.view.showError();
        }
    }
}
