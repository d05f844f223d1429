/*
 * One product row of an order, with every value kept as a string.
 */
package app.order;

public class OrderProduct
{
    public String productId;
    public String quantity;
    public String name;
    public String price;
    public String uom;

}
