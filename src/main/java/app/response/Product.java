/*
 * Gson model of one product entry with read-only getters. Every field is held as a string exactly
 * as sent, including numeric-looking values such as alcohol by volume, bottles per case, size and
 * case weight. Callers must parse those values and handle null when a key is absent.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class Product {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("ttb_id")
    private String ttbId;
    /**
     * A plain string here, whereas LookupData carries commodity types as a NamedOption list.
     */
    @SerializedName("commodity_type")
    private String commodityType;
    @SerializedName("client_code")
    private String clientCode;
    @SerializedName("alcohol_by_volume")
    private String alcoholByVolume;
    @SerializedName("bottles_per_case")
    private String bottlesPerCase;
    @SerializedName("size")
    private String size;
    @SerializedName("case_weight")
    private String caseWeight;


    public String getAlcoholByVolume() {
        return alcoholByVolume;
    }

    public String getBottlesPerCase() {
        return bottlesPerCase;
    }

    public String getCaseWeight() {
        return caseWeight;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getTtbId() {
        return ttbId;
    }

}
