/*
 * Holds either a customer presenter or a customer view; each constructor sets one field and leaves
 * the other null.
 */
package app.customer;

public class CustomerHolder {

    public CustomerPresenter presenter;
    public CustomerView view;

    public CustomerHolder(CustomerPresenter presenter) {
        this.presenter = presenter;
    }

    public CustomerHolder(CustomerView view) {
        this.view = view;
    }
}
