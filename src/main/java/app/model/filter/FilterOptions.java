/*
 * Gson model for the filter options response: the defaults object, the view-by choices, and
 * NamedOption lists for location groups, brands, inventory products, sub-brand products and
 * sub-brands. Getters return the deserialized fields directly, and any key missing from the JSON
 * leaves its field null.
 */
package app.model.filter;

import app.filter.model.NamedOption;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Filter options returned by the API. */
public class FilterOptions {

    @SerializedName("defaults")
    private Defaults defaults;

    /**
     * Shares the view_by key with Defaults, where it is a single value rather than a list.
     */
    @SerializedName("view_by")
    private List<ViewByOption> viewByOptions;

    @SerializedName("location_grp")
    private List<NamedOption> locationGroups;

    @SerializedName("brand")
    private List<NamedOption> brands;

    @SerializedName("inventory_product")
    private List<NamedOption> inventoryProducts;

    @SerializedName("sub_brand_product")
    private List<NamedOption> subBrandProducts;

    @SerializedName("sub_brand")
    private List<NamedOption> subBrands;

    public Defaults getDefaults() {
        return defaults;
    }

    public List<ViewByOption> getViewByOptions() {
        return viewByOptions;
    }

    public List<NamedOption> getLocationGroups() {
        return locationGroups;
    }

    public List<NamedOption> getBrands() {
        return brands;
    }

    public List<NamedOption> getInventoryProducts() {
        return inventoryProducts;
    }

    public List<NamedOption> getSubBrandProducts() {
        return subBrandProducts;
    }

    public List<NamedOption> getSubBrands() {
        return subBrands;
    }
}
