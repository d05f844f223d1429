package app.view.presenter;

import model.Task;

/**
 * The add-customer form as its address pages see it: "same as shipping" copies the first page's
 * address from the form's request into the second page.
 */
public interface OrderPresenterView {
    Task getCustomerRequest();

    void fillShippingAddress(Task task);
}
