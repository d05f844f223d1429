/*
 * Models a product list reply for Gson: a total record count and a list of ProductSummary rows
 * with id, title, price, price type, image path and a price flag.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the other replies in this package it does not extend ApiResponse, so it inherits nothing
 * from it.
 */
public class ProductListResponse {

  @SerializedName("totalRecords")
  private int totalRecords;

  @SerializedName("data")
  private List<ProductSummary> data = null;

  public List<ProductSummary> getData() {
    return data;
  }

  public int getTotalRecords() {
    return totalRecords;
  }


  public class ProductSummary {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * A double here, so a missing price reads as 0.0.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("price_type")
    private String priceType;
    @SerializedName("image_path")
    private String imagePath;

    @SerializedName("hasPrice")
    private int hasPrice;

    public String getId() {
      return id;
    }

    public String getImagePath() {
      return imagePath;
    }

    public double getPrice() {
      return price;
    }

    public String getTitle() {
      return title;
    }

  }
}
