/*
 * Gson data holder for one product line of a shipment reply; each field is filled from the key in
 * its SerializedName and read back by a getter without change.
 */
package invoicedata;

import com.google.gson.annotations.SerializedName;

/**
 * One product of a domestic shipment: the product, its size, strength and case counts.
 */
public class LineDto {
    /**
     * id is a primitive long, so a line without id reads as 0, while stRequestId is a boxed Long
     * and stays null when its key is absent.
     */
    @SerializedName("id")
    private long id;
    /**
     * Case counts, unit count, strength and size are kept as strings exactly as sent, so any
     * arithmetic on them needs parsing first.
     */
    @SerializedName("no_of_cases_in_bond")
    private String noOfCasesInBond;
    @SerializedName("no_of_cases_pallets")
    private String noOfCasesPallets;
    @SerializedName("no_of_cases_tax_paid")
    private String noOfCasesTaxPaid;
    @SerializedName("no_of_ttb_bounded_cases")
    private String noOfTTBBoundedCases;
    @SerializedName("no_of_units_per_case")
    private String noOfUnitsPerCase;
    @SerializedName("product_abv")
    private String productAbv;
    @SerializedName("product_desc")
    private String productDesc;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_size")
    private String productSize;
    @SerializedName("total_no_of_cases")
    private String totalNoOfCases;
    @SerializedName("st_request_id")
    private Long stRequestId;
    /**
     * csWeight is the one field not named after its key in camel case; it holds case_weight.
     */
    @SerializedName("case_weight")
    private String csWeight;
    @SerializedName("total_weight")
    private String totalWeight;

    public long getId() {
        return id;
    }

    public String getNoOfCasesInBond() {
        return noOfCasesInBond;
    }

    public String getNoOfCasesPallets() {
        return noOfCasesPallets;
    }

    public String getNoOfCasesTaxPaid() {
        return noOfCasesTaxPaid;
    }

    public String getNoOfTTBBoundedCases() {
        return noOfTTBBoundedCases;
    }

    public String getNoOfUnitsPerCase() {
        return noOfUnitsPerCase;
    }

    public String getProductAbv() {
        return productAbv;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductSize() {
        return productSize;
    }

    public String getTotalNoOfCases() {
        return totalNoOfCases;
    }

    /**
     * Returns null, not 0, when the reply had no st_request_id.
     */
    public Long getStRequestId() {
        return stRequestId;
    }

    public String getCsWeight() {
        return csWeight;
    }

    public String getTotalWeight() {
        return totalWeight;
    }
}
