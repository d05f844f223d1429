package customerform;

import app.view.presenter.CustomerLoadObserver;

import com.talbelix.parkstreet.view.customer.addcustomer.CustomerStatusPresenter;

/**
 * The add-customer form's observer of the create request's answer: navigates on success, shows the error otherwise; the same work as CustomerLoadObserver.
 */
public class CreateCustomerObserver extends CustomerLoadObserver {
    public CreateCustomerObserver(CustomerStatusPresenter presenter) {
        super(presenter);
    }
}
