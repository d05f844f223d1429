/*
 * Returns order lines, a subtotal and an order-preference flag on top of the base response. The
 * list field is named data but is read and written through getItems and setItems. OrderLine is
 * static with public string fields for quantity, prices and totals, so these must be parsed before
 * any arithmetic.
 */
package app.feed;

import java.util.List;

public class OrderDetails extends BaseResponse {

    private List<OrderLine> data;
    private boolean isOrderPref;
    private String subTotal;

    public List<OrderLine> getItems() {
        return data;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public boolean isOrderPref() {
        return isOrderPref;
    }

    public void setItems(List<OrderLine> data) {
        this.data = data;
    }

    public void setOrderPref(boolean orderPref) {
        isOrderPref = orderPref;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public static class OrderLine {
        public String sku;
        public String description;
        public String quantity;
        public String unitPrice;
        public String extendedPrice;
        public String uom;
        public boolean taxable;
        public String lotNumber;
        public String warehouse;
        public String notes;
        public String productId;
        public String price;
        public String total;
        public String orderPref;
    }
}
