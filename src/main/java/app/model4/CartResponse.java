/*
 * Models a cart reply for Gson: a subtotal string, an order-preference flag and a list of CartLine
 * rows, each with product text, quantities, prices and flags. Absent keys leave null, false or 0.
 */
package app.model4;

import app.response2.ApiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartResponse extends ApiResponse {

  @SerializedName("sub_total")
  private String subTotal;

  @SerializedName("is_order_preference")
  private boolean orderPreference;

  /**
   * Explicitly null, the same as the default; getData returns null when the key is missing, and an
   * empty list only when the JSON sends an empty array.
   */
  @SerializedName("data")
  private List<CartLine> data = null;

  public List<CartLine> getData() {
    return data;
  }
  public boolean isOrderPreference() {
    return orderPreference;
  }
  public String getSubTotal() {
    return subTotal;
  }

  public class CartLine {

    @SerializedName("product_id")
    private String productId;
    @SerializedName("marketing_title")
    private String marketingTitle;
    @SerializedName("size")
    private String size;
    @SerializedName("desc")
    private String description;
    @SerializedName("quantity")
    private String quantity;
    /**
     * Shipped quantity is text kept apart from the ordered quantity above; callers parse both.
     */
    @SerializedName("shipped_quantity")
    private String shippedQuantity;
    @SerializedName("price")
    private String price;
    @SerializedName("uom_text")
    private String uomText;
    @SerializedName("total")
    private String total;
    @SerializedName("preference_text")
    private String preferenceText;
    /**
     * An int here, while CartPreferenceResponse.CartItem binds the same preference key as a
     * String.
     */
    @SerializedName("preference")
    private int preference;
    @SerializedName("sub_preference_text")
    private String subPreferenceText;
    /**
     * False when the key is missing, the same as an explicit false.
     */
    @SerializedName("product_exist")
    private boolean productExist;

    public String getMarketingTitle() {
      return marketingTitle;
    }

    public String getPreferenceText() {
      return preferenceText;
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

    public String getShippedQuantity() {
      return shippedQuantity;
    }

    public String getSize() {
      return size;
    }

    public String getSubPreferenceText() {
      return subPreferenceText;
    }

    public String getTotal() {
      return total;
    }

    public String getUomText() {
      return uomText;
    }

    public boolean isProductExist() {
      return productExist;
    }

  }

}
