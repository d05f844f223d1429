package customerform;

import app.view.presenter.CustomerSelectObserver;

import com.talbelix.parkstreet.view.customer.addcustomer.CustomerStatusPresenter;

/**
 * The add-customer form's observer of the license states: stores them on the presenter (filteredCustomers) and fills the license state spinner; the same work as CustomerSelectObserver.
 */
public class LicenseStatesObserver extends CustomerSelectObserver {
    public LicenseStatesObserver(CustomerStatusPresenter presenter) {
        super(presenter);
    }
}
