/*
 * Gson maps one product row: its code, name, brand levels, client, total on-hand and available
 * counts, and the per-location breakdown as LocationStockResponse objects.
 */
package app.model.filter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One inventory product row of the Inventory by Location summary, with its stock per location. */
public class PagedItem {

    @SerializedName("inventory_product_code")
    private String inventoryProductCode;

    @SerializedName("inventory_product_name")
    private String inventoryProductName;

    @SerializedName("brand")
    private String brand;

    @SerializedName("sub_brand")
    private String subBrand;

    @SerializedName("sub_brand_product")
    private String subBrandProduct;

    @SerializedName("client_name")
    private String clientName;

    /**
     * The totals are kept as strings exactly as the JSON gives them, and nothing here checks them
     * against the per-location rows.
     */
    @SerializedName("onhand")
    private String onhand;

    @SerializedName("available")
    private String available;

    @SerializedName("location_data")
    private List<LocationStockResponse> locationData;

    public String getInventoryProductCode() {
        return inventoryProductCode;
    }

    public String getInventoryProductName() {
        return inventoryProductName;
    }

    public String getBrand() {
        return brand;
    }

    public String getSubBrand() {
        return subBrand;
    }

    public String getSubBrandProduct() {
        return subBrandProduct;
    }

    public String getClientName() {
        return clientName;
    }

    public String getOnhand() {
        return onhand;
    }

    public String getAvailable() {
        return available;
    }

    /**
     * Returns the list Gson built without copying it, or null when location_data is absent.
     */
    public List<LocationStockResponse> getLocationData() {
        return locationData;
    }
}
