package app.customer;

import com.talbelix.parkstreet.view.customer.CustomerFragment;

/**
 * The customer screen's component: gives the fragment its presenter.
 */
public interface CustomerInjector {
    void inject(CustomerFragment fragment);
}
