package customerform;

import app.view.presenter.CustomerListObserver;

import com.talbelix.parkstreet.view.customer.addcustomer.CustomerStatusPresenter;

/**
 * The add-customer form's observer of the customer types: stores the full list on the presenter (customers) and fills the customer type spinner; the same work as CustomerListObserver.
 */
public class CustomerTypesObserver extends CustomerListObserver {
    public CustomerTypesObserver(CustomerStatusPresenter presenter) {
        super(presenter);
    }
}
