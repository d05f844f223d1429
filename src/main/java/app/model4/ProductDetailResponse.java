/*
 * Models a product detail reply for Gson: data is a ProductDetails with descriptive text fields,
 * an image path and a DiscountGroup whose list of DiscountTier entries carries tier labels, bounds
 * and prices. Every scalar here is a String, including numeric values such as price and bottles
 * per case, so callers parse them. Missing keys leave null.
 */
package app.model4;

import app.response2.ApiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailResponse extends ApiResponse {

  /**
   * Null when the reply has no data object.
   */
  @SerializedName("data")
  private ProductDetails data;

  public ProductDetails getData() {
    return data;
  }


  public class DiscountGroup {

    @SerializedName("discounts_type")
    private String discountsType;
    /**
     * Null if discounts is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("discounts")
    private List<DiscountTier> discounts;

    public List<DiscountTier> getDiscounts() {
      return discounts;
    }

  }

  /**
   * Bounds are strings here, unlike the int start and end of CartPreferenceResponse.PriceTier, so
   * comparing tiers needs parsing first.
   */
  public class DiscountTier {

    @SerializedName("tier_label")
    private String tierLabel;
    @SerializedName("start")
    private String start;
    @SerializedName("end")
    private String end;
    @SerializedName("price")
    private String price;

    public String getEnd() {
      return end;
    }

    public String getPrice() {
      return price;
    }

    public String getStart() {
      return start;
    }

    public String getTierLabel() {
      return tierLabel;
    }

  }


  /**
   * Non-static inner class, so direct construction needs an enclosing ProductDetailResponse.
   */
  public class ProductDetails {

    @SerializedName("marketing_title")
    private String marketingTitle;
    @SerializedName("client_name")
    private String clientName;
    @SerializedName("price")
    private String price;
    @SerializedName("size")
    private String size;
    @SerializedName("marketing_description")
    private String marketingDescription;
    @SerializedName("product_note")
    private String productNote;
    @SerializedName("category")
    private String category;
    @SerializedName("vintage")
    private String vintage;
    @SerializedName("country")
    private String country;
    /**
     * Alcohol by volume and bottles per case are text and are returned as sent, with no
     * formatting.
     */
    @SerializedName("alcohol_by_volume")
    private String alcoholByVolume;
    @SerializedName("tasting_notes")
    private String tastingNotes;
    @SerializedName("bottles_per_case")
    private String bottlesPerCase;
    /**
     * A single nested object, not a list; getDiscounts returns null when it is not sent.
     */
    @SerializedName("discounts")
    private DiscountGroup discounts;
    @SerializedName("image_path")
    private String imagePath;

    public String getAlcoholByVolume() {
      return alcoholByVolume;
    }

    public String getBottlesPerCase() {
      return bottlesPerCase;
    }

    public String getCategory() {
      return category;
    }

    public String getCountry() {
      return country;
    }

    public DiscountGroup getDiscounts() {
      return discounts;
    }

    public String getImagePath() {
      return imagePath;
    }

    public String getMarketingDescription() {
      return marketingDescription;
    }

    public String getMarketingTitle() {
      return marketingTitle;
    }

    public String getPrice() {
      return price;
    }

    public String getProductNote() {
      return productNote;
    }

    public String getSize() {
      return size;
    }

    public String getTastingNotes() {
      return tastingNotes;
    }

    public String getVintage() {
      return vintage;
    }

  }


}
