/*
 * A SpinnerSelectTask that holds a CustomerApi and declares no methods of its own.
 */
package app.provider;

import app.remote.CustomerApi;

public class CustomerProvider implements SpinnerSelectTask {
    public final CustomerApi customerApi;

    public CustomerProvider(CustomerApi customerApi) {
        this.customerApi = customerApi;
    }
}
