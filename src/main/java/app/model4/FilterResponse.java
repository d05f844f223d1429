/*
 * Models a filter reply for Gson: a market id and a FilterData holding three FilterItem lists for
 * categories, countries and product types, each item with an id, name and count.
 */
package app.model4;

import app.response2.ApiResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterResponse extends ApiResponse {

  @SerializedName("marketId")
  private int marketId;

  /**
   * Null if the reply lacks data.
   */
  @SerializedName("data")
  private FilterData data;

  public FilterData getData() {
    return data;
  }

  public int getMarketId() {
    return marketId;
  }

   public class FilterData {

    @SerializedName("categories")
    private List<FilterItem> categories;

    @SerializedName("countries")
    private List<FilterItem> countries;

    @SerializedName("product_types")
    private List<FilterItem> productTypes;

    public List<FilterItem> getCategories() {
      return categories;
    }

    public List<FilterItem> getCountries() {
      return countries;
    }

    public List<FilterItem> getProductTypes() {
      return productTypes;
    }

  }

   /**
    * One shape serves all three lists; id and count read 0 when the JSON omits them.
    */
   public class FilterItem {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("count")
    private int count;

    public int getCount() {
      return count;
    }

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }
  }


}
