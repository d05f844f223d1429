/*
 * Receives the customer-type list for CustomerStatusPresenter.
 */
package app.view.presenter;

import java.util.List;

import app.feed.NamedOption;
import rx.RxObserver;

public class CustomerListObserver extends RxObserver {
    public final com.talbelix.parkstreet.view.customer.addcustomer.CustomerStatusPresenter presenter;

    public CustomerListObserver(com.talbelix.parkstreet.view.customer.addcustomer.CustomerStatusPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Stores the list on the presenter before handing it to the view, so presenter code that later
     * reads customers sees the same list the spinner got. A second onNext replaces both.
     */
    @Override
    public void onNext(Object obj) {
        List<NamedOption> customers = ((List<NamedOption>) obj);
        presenter.customers = customers;
        presenter.view.setCustomers(customers);
    }
}
