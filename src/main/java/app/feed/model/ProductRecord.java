/*
 * Serializable bean for one product line: client and product identifiers, description, commodity
 * type, size, ABV, case and unit counts, weights and bond-related values, plus an isCollapsed
 * flag. Each value is stored exactly as given, with no parsing or checking, and each getter
 * returns the stored field unchanged. No serialVersionUID is declared, so changing the class's
 * members can make earlier serialized copies unreadable.
 */
package app.feed.model;

import java.io.Serializable;

public class ProductRecord implements Serializable {
    private String clientCode;
    private String commodityType;
    /**
     * Weights, counts, ABV and size are kept as strings, so callers must convert them and handle
     * null or non-numeric text themselves.
     */
    private String csWeight;
    private String noCasesInBond;
    private String noCasesTaxPaid;
    private String noOfUnitsPerCase;
    private String productABV;
    private String productDesc;
    private String productId;
    private String productSize;
    private String totalGrossWeight;
    /**
     * The total case count is not computed from the in-bond and tax-paid counts; each value is set
     * on its own.
     */
    private String totalNoOfCases;
    private String totalWeight;
    private String ttbId;
    private String noTtbBond;
    private String numberOfPallet;
    /**
     * The collapse flag starts false; it is read through isCollapsed and changed through
     * setCollapsed.
     */
    private boolean isCollapsed;

    /**
     * After this constructor every string field is null and isCollapsed is false until a setter
     * runs.
     */
    public ProductRecord() {
    }

    public void setTotalGrossWeight(String totalGrossWeight) {
        this.totalGrossWeight = totalGrossWeight;
    }

    public void setTotalNoOfCases(String totalNoOfCases) {
        this.totalNoOfCases = totalNoOfCases;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setTtbId(String ttbId) {
        this.ttbId = ttbId;
    }

    public String getClientCode() {
        return this.clientCode;
    }

    public String getCommodityType() {
        return this.commodityType;
    }

    public String getCsWeight() {
        return this.csWeight;
    }

    public String getNoCasesInBond() {
        return this.noCasesInBond;
    }

    public String getNoCasesTaxPaid() {
        return this.noCasesTaxPaid;
    }

    public String getNoOfUnitsPerCase() {
        return this.noOfUnitsPerCase;
    }

    public String getProductABV() {
        return this.productABV;
    }

    public String getProductDesc() {
        return this.productDesc;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductSize() {
        return this.productSize;
    }

    public String getTotalGrossWeight() {
        return this.totalGrossWeight;
    }

    public String getTotalNoOfCases() {
        return this.totalNoOfCases;
    }

    public String getTotalWeight() {
        return this.totalWeight;
    }

    public String getTtbId() {
        return this.ttbId;
    }

    public boolean isCollapsed() {
        return this.isCollapsed;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setCollapsed(boolean collapsed) {
        this.isCollapsed = collapsed;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public void setCsWeight(String csWeight) {
        this.csWeight = csWeight;
    }

    public void setNoCasesInBond(String noCasesInBond) {
        this.noCasesInBond = noCasesInBond;
    }

    public void setNoCasesTaxPaid(String noCasesTaxPaid) {
        this.noCasesTaxPaid = noCasesTaxPaid;
    }

    public void setNoOfUnitsPerCase(String noOfUnitsPerCase) {
        this.noOfUnitsPerCase = noOfUnitsPerCase;
    }

    public void setProductABV(String productABV) {
        this.productABV = productABV;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }
}
