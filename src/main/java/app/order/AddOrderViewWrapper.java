/*
 * Holds one of two order views: each constructor sets only its own field and leaves the other
 * null.
 */
package app.order;

public class AddOrderViewWrapper
{

    public AddOrderViewWrapper(AddOrderView addOrderView)
    {
        this.addOrderView = addOrderView;
    }

    public AddOrderViewWrapper(OrderFormView orderSubmitView)
    {
        this.orderSubmitView = orderSubmitView;
    }

    /**
     * Both fields are public and mutable, so callers must check which one is non-null.
     */
    public AddOrderView   addOrderView;
    public OrderFormView  orderSubmitView;
}
