/*
 * Holds the pricing tool's inputs as public mutable fields, with one getter and setter pair per
 * request field whose names follow the request rather than the fields, so getMarket reads
 * importType and getLastMileDelivery reads exciseTax. Nothing is validated or converted: text
 * inputs stay strings, null until first set, and choice fields start at -1. Each accessor touches
 * exactly one field, so calls can come in any order and a later set simply overwrites.
 */
package app.quavetro;

/**
 * What the user has entered in the pricing tool, step by step. The presenter reads and writes it
 * through the accessors named after the request fields; the form fragments restore their views
 * from the fields (the market, compensation and calculation choices are spinner positions or ids,
 * -1 when none is chosen).
 */
public class PricingInputState {
    public String productName;
    /**
     * The -1 start lets a fresh state be told apart from a made choice, since spinner position 0
     * is a real first entry; getBeverageCategory returns -1 until setBeverageCategory is called.
     */
    public int beverageCategoryId = -1;
    public int unitId = -1;
    /**
     * Entered amounts are kept as the raw text, unparsed, so "12" and "012" both stay as typed and
     * an untouched input (null) differs from a cleared one ("").
     */
    public String caseSize;
    public String abv;
    public String costOfGoodsSold;
    public String estimatedComValue;
    public String noOfCasesInBond;
    public String pallets;
    public String freight;
    public String drayage;
    public String brokerage;
    public String inOut;
    public String monthlyStorage;
    public String storageTime;
    /**
     * importType is the market (getMarket/setMarket), importTypeId the wholesale compensation id
     * and importTypeIndex that choice's spinner position; the id and position are set by separate
     * calls, so updating one leaves the other as it was.
     */
    public int importType = -1;
    public int importTypeId = -1;
    public int importTypeIndex = -1;
    /**
     * These four hold, in order, the wholesale margin, wholesale flat fee, retail margin and
     * target shelf price, as their accessors below show.
     */
    public String importStatus;
    public String importExciteTax;
    public String msrpstatus;
    public String retailShelf;
    public String supplierMargin;
    /**
     * distributionTypeId is read and written through get/setCompensationType, and
     * distributionTypeIndex only through setDistributionPosition, mirroring the wholesale pair
     * above.
     */
    public int distributionTypeId = -1;
    public int distributionTypeIndex = -1;
    public String distributionStatus;
    /**
     * distributionExciseTax holds the domestic transportation cost and exciseTax the last mile
     * delivery cost.
     */
    public String distributionFlatFee;
    public String distributionExciseTax;
    public String exciseTax;
    /**
     * selectedPosition has a setter but no getter, so readers take it straight from the field.
     */
    public int selectedPosition = -1;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getBeverageCategory() {
        return beverageCategoryId;
    }

    public void setBeverageCategory(int beverageCategoryId) {
        this.beverageCategoryId = beverageCategoryId;
    }

    /**
     * Returns the unit id chosen for the bottle size, not a size value; -1 means none chosen.
     */
    public int getBottleUnitSize() {
        return unitId;
    }

    public void setBottleUnitSize(int unitId) {
        this.unitId = unitId;
    }

    public String getCaseSize() {
        return caseSize;
    }

    public void setCaseSize(String caseSize) {
        this.caseSize = caseSize;
    }

    public String getAbv() {
        return abv;
    }

    public void setAbv(String abv) {
        this.abv = abv;
    }

    public String getCostOfGoodsSold() {
        return costOfGoodsSold;
    }

    public void setCostOfGoodsSold(String costOfGoodsSold) {
        this.costOfGoodsSold = costOfGoodsSold;
    }

    /**
     * The getter and setter spell the name as EstimatedCommVal while the field is
     * estimatedComValue.
     */
    public String getEstimatedCommVal() {
        return estimatedComValue;
    }

    public void setEstimatedCommVal(String estimatedComValue) {
        this.estimatedComValue = estimatedComValue;
    }

    /**
     * Cases maps to noOfCasesInBond, the number of cases held in bond.
     */
    public String getCases() {
        return noOfCasesInBond;
    }

    public void setCases(String noOfCasesInBond) {
        this.noOfCasesInBond = noOfCasesInBond;
    }

    public String getPallets() {
        return pallets;
    }

    public void setPallets(String pallets) {
        this.pallets = pallets;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getDrayage() {
        return drayage;
    }

    public void setDrayage(String drayage) {
        this.drayage = drayage;
    }

    public String getCustomsBrokerage() {
        return brokerage;
    }

    public void setCustomsBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public String getInOut() {
        return inOut;
    }

    public void setInOut(String inOut) {
        this.inOut = inOut;
    }

    public String getMonthlyStorage() {
        return monthlyStorage;
    }

    public void setMonthlyStorage(String monthlyStorage) {
        this.monthlyStorage = monthlyStorage;
    }

    public String getStorageTime() {
        return storageTime;
    }

    public void setStorageTime(String storageTime) {
        this.storageTime = storageTime;
    }

    /**
     * Market and wholesale compensation share the import-prefixed fields: this pair uses
     * importType, the next importTypeId.
     */
    public int getMarket() {
        return importType;
    }

    public void setMarket(int importType) {
        this.importType = importType;
    }

    public int getWholesaleCompensationType() {
        return importTypeId;
    }

    public void setWholesaleCompensationType(int importTypeId) {
        this.importTypeId = importTypeId;
    }

    /**
     * Only the position is stored here; it has no matching getter, unlike the compensation id
     * above.
     */
    public void setCompensationPosition(int importTypeIndex) {
        this.importTypeIndex = importTypeIndex;
    }

    public String getWholesaleMargin() {
        return importStatus;
    }

    public void setWholesaleMargin(String importStatus) {
        this.importStatus = importStatus;
    }

    public String getWholesaleFlatFee() {
        return importExciteTax;
    }

    public void setWholesaleFlatFee(String importExciteTax) {
        this.importExciteTax = importExciteTax;
    }

    public String getRetailMargin() {
        return msrpstatus;
    }

    public void setRetailMargin(String msrpstatus) {
        this.msrpstatus = msrpstatus;
    }

    public String getTargetShelfPrice() {
        return retailShelf;
    }

    public void setTargetShelfPrice(String retailShelf) {
        this.retailShelf = retailShelf;
    }

    public String getSupplierPercentage() {
        return supplierMargin;
    }

    public void setSupplierPercentage(String supplierMargin) {
        this.supplierMargin = supplierMargin;
    }

    /**
     * Distinct from getWholesaleCompensationType: this reads the distribution compensation id.
     */
    public int getCompensationType() {
        return distributionTypeId;
    }

    public void setCompensationType(int distributionTypeId) {
        this.distributionTypeId = distributionTypeId;
    }

    /**
     * Stores the distribution choice's spinner position, kept apart from the id in
     * distributionTypeId.
     */
    public void setDistributionPosition(int distributionTypeIndex) {
        this.distributionTypeIndex = distributionTypeIndex;
    }

    public String getDistributorMargin() {
        return distributionStatus;
    }

    public void setDistributorMargin(String distributionStatus) {
        this.distributionStatus = distributionStatus;
    }

    public String getDistributorFlatFee() {
        return distributionFlatFee;
    }

    public void setDistributorFlatFee(String distributionFlatFee) {
        this.distributionFlatFee = distributionFlatFee;
    }

    /**
     * Backed by distributionExciseTax, despite the transportation name.
     */
    public String getDomesticTransportation() {
        return distributionExciseTax;
    }

    public void setDomesticTransportation(String distributionExciseTax) {
        this.distributionExciseTax = distributionExciseTax;
    }

    /**
     * Backed by exciseTax, despite the delivery name.
     */
    public String getLastMileDelivery() {
        return exciseTax;
    }

    public void setLastMileDelivery(String exciseTax) {
        this.exciseTax = exciseTax;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
