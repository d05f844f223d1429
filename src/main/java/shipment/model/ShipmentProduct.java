/*
 * Holds one shipment product row as Gson reads it. Each field is filled from its SerializedName
 * key and returned unchanged by its getter, and no parsing or totals are computed here.
 */
package shipment.model;

import com.google.gson.annotations.SerializedName;

/**
 * One product of an international shipment: the product, its TTB id, size, strength, units per
 * case, cases in bond and tax paid, and gross weight.
 */
public class ShipmentProduct {
    /**
     * id is a long and reads as 0 when its key is missing; productId is a separate string field
     * filled from product_id.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_desc")
    private String productDesc;
    @SerializedName("client_code")
    private String clientCode;
    @SerializedName("commodity_type")
    private String commodityType;
    @SerializedName("ttb_id")
    private String ttbId;
    @SerializedName("product_size")
    private String productSize;
    @SerializedName("product_abv")
    private String productAbv;
    /**
     * noOfUnitsPerCase is the only count kept as a long. The case counts, total cases and gross
     * weight below are strings and need parsing before any arithmetic.
     */
    @SerializedName("no_of_units_per_case")
    private long noOfUnitsPerCase;
    @SerializedName("no_cases_in_bond")
    private String noCasesInBond;
    @SerializedName("no_cases_tax_paid")
    private String noCasesTaxPaid;
    @SerializedName("total_gross_weight")
    private String totalGrossWeight;
    /**
     * totalCases is read as sent; nothing here relates it to noCasesInBond or noCasesTaxPaid.
     */
    @SerializedName("total_cases")
    private String totalCases;

    public long getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public String getTtbId() {
        return ttbId;
    }

    public String getProductSize() {
        return productSize;
    }

    public String getProductAbv() {
        return productAbv;
    }

    public long getNoOfUnitsPerCase() {
        return noOfUnitsPerCase;
    }

    public String getNoCasesInBond() {
        return noCasesInBond;
    }

    public String getNoCasesTaxPaid() {
        return noCasesTaxPaid;
    }

    public String getTotalGrossWeight() {
        return totalGrossWeight;
    }

    public String getTotalCases() {
        return totalCases;
    }
}
