/*
 * Receives the saved Customer for AddCustomerPresenter.
 */
package app.view.presenter;

import com.talbelix.parkstreet.view.customer.addcustomer.AddCustomerPresenter;

import model.Customer;
import rx.RxObserver;

public class ProductObserver extends RxObserver {
    public final AddCustomerPresenter presenter;

    public ProductObserver(AddCustomerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Keeps the customer on the presenter before showing it, so presenter.customer matches what
     * the view displays.
     */
    @Override
    public void onNext(Object obj) {
        Customer customer = (Customer) obj;
        presenter.customer = customer;
        presenter.view.showCustomerSaved(customer);

    }
}
