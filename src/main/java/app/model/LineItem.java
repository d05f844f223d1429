/*
 * One allocation line of an Order, with every value held as a String, including the numeric ones.
 */
package app.model;

import json.JsonKey;

public class LineItem {
    @JsonKey("desc")
    private String desc;

    /**
     * Price and quantity stay strings, so callers must parse them before doing any arithmetic.
     */
    @JsonKey("price")
    private String price;

    @JsonKey("product_id")
    private String productId;

    @JsonKey("quantity")
    private String quantity;

    @JsonKey("uom")
    private String uom;

    @JsonKey("total")
    private String total;

    @JsonKey("value")
    private String value;


    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUom() {
        return uom;
    }
}
