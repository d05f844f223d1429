/*
 * Passes a NamedOption list to CustomerStatusPresenter's filtered list and to its view.
 */
package app.view.presenter;

import java.util.List;

import app.feed.NamedOption;
import rx.RxObserver;

public class CustomerSelectObserver extends RxObserver {
    public final com.talbelix.parkstreet.view.customer.addcustomer.CustomerStatusPresenter presenter;

    public CustomerSelectObserver(com.talbelix.parkstreet.view.customer.addcustomer.CustomerStatusPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Writes presenter.filteredCustomers before calling the view, so both hold the same list. Each
     * onNext overwrites the previous list.
     */
    @Override
    public void onNext(Object obj) {
        List<NamedOption> customers = (List<NamedOption>) obj;
        presenter.filteredCustomers = customers;
        presenter.view.setFilteredCustomers(customers);
    }
}
