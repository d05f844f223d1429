/*
 * Models a cart preference reply for Gson: the top level carries a market id, an order-preference
 * flag and an OrderDetail, which in turn lists CartItem entries. Each CartItem links to
 * SubPreference and PreferenceGroup lists, and both SubPreference and PreferenceOption point to a
 * PriceTier. Fields are filled only by Gson through their SerializedName keys and are exposed
 * through getters, with no setters. Keys missing from the JSON leave Java defaults: null for
 * strings, lists and objects, false for booleans and 0 for ints.
 */
package app.model4;

import app.filter.model.NamedOption;

import app.response2.ApiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartPreferenceResponse extends ApiResponse {

  /**
   * Typed as String here, whereas FilterResponse and OrderListResponse bind the same key to an
   * int.
   */
  @SerializedName("marketId")
  private String marketId;

  /**
   * Stays false when the key is absent.
   */
  @SerializedName("is_order_preference")
  private boolean orderPreference;

  /**
   * Null when the reply has no data object, so callers of getData must check before reading items.
   */
  @SerializedName("data")
  private OrderDetail data;

  public OrderDetail getData() {
    return data;
  }

  public String getMarketId() {
    return marketId;
  }

  public boolean isOrderPreference() {
    return orderPreference;
  }

  /**
   * Non-static inner class, so creating one with new needs an enclosing CartPreferenceResponse
   * instance.
   */
  public class CartItem {

    @SerializedName("product_id")
    private String productId;
    @SerializedName("marketing_title")
    private String marketingTitle;
    @SerializedName("preference")
    private String preference;
    @SerializedName("sub_preference")
    private List<SubPreference> subPreference;
    /**
     * Quantity, price and total amount arrive as text, and callers must parse them; a non-numeric
     * value is not rejected here.
     */
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("price")
    private String price;
    @SerializedName("preference_text")
    private String preferenceText;
    @SerializedName("sub_preference_text")
    private String subPreferenceText;
    @SerializedName("image_path")
    private String imagePath;
    @SerializedName("total_amount")
    private String totalAmount;
    @SerializedName("product_size")
    private String productSize;
    @SerializedName("est_delivery_window_date")
    private String estDeliveryWindowDate;
    /**
     * Inside CartItem this List shadows the outer boolean of the same name, so an unqualified
     * orderPreference here refers to the list.
     */
    @SerializedName("order_preference")
    private List<PreferenceGroup> orderPreference;

    public List<PreferenceGroup> getOrderPreference() {
      return orderPreference;
    }

    public String getPreference() {
      return preference;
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

    public String getProductSize() {
      return productSize;
    }

    public String getQuantity() {
      return quantity;
    }

    public List<SubPreference> getSubPreference() {
      return subPreference;
    }

    public String getSubPreferenceText() {
      return subPreferenceText;
    }

    public String getTotalAmount() {
      return totalAmount;
    }

    public String getEstDeliveryWindowDate() {
      return estDeliveryWindowDate;
    }

    public String getImagePath() {
      return imagePath;
    }

    public String getMarketingTitle() {
      return marketingTitle;
    }

  }

  public class OrderDetail {

    @SerializedName("instruction")
    private String instruction;
    /**
     * total_item and user_id are ints and read 0 when missing, which cannot be told apart from a
     * real zero.
     */
    @SerializedName("total_item")
    private int totalItem;
    @SerializedName("user_id")
    private int userId;
    /**
     * Two NamedOption choices; either is null if its key is not sent.
     */
    @SerializedName("original_preference")
    private NamedOption originalPreference;
    @SerializedName("short_ship_any_preference")
    private NamedOption shortShipAnyPreference;
    @SerializedName("items")
    private List<CartItem> items;

    public String getInstruction() {
      return instruction;
    }

    public List<CartItem> getItems() {
      return items;
    }

    public NamedOption getOriginalPreference() {
      return originalPreference;
    }

    public NamedOption getShortShipAnyPreference() {
      return shortShipAnyPreference;
    }

    public int getTotalItem() {
      return totalItem;
    }

    public int getUserId() {
      return userId;
    }

  }

  public class PreferenceGroup {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("options")
    private List<PreferenceOption> options;

    public String getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public List<PreferenceOption> getOptions() {
      return options;
    }

  }

  /**
   * Static nested, unlike CartItem, so it can be created without an outer instance.
   */
  public static class PreferenceOption {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private PriceTier value;

    public String getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public PriceTier getValue() {
      return value;
    }
  }

  /**
   * Shared value shape for both PreferenceOption and SubPreference; start and end are ints, so a
   * missing bound reads as 0.
   */
  public static class PriceTier {

    @SerializedName("type")
    private String type;
    @SerializedName("start")
    private int start;
    @SerializedName("end")
    private int end;
    @SerializedName("tier_label")
    private String tierLabel;
    /**
     * Price and unit of measure stay strings, unlike the int bounds above.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("uom")
    private String uom;

    public int getEnd() {
      return end;
    }

    public String getPrice() {
      return price;
    }

    public int getStart() {
      return start;
    }

    public String getTierLabel() {
      return tierLabel;
    }

    public String getType() {
      return type;
    }

    public String getUom() {
      return uom;
    }
  }

  public class SubPreference {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * False both when the option is unselected and when the key is missing.
     */
    @SerializedName("selected")
    private boolean selected;
    @SerializedName("value")
    private PriceTier value;

    public String getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public boolean isSelected() {
      return selected;
    }

    public PriceTier getValue() {
      return value;
    }
  }

}
