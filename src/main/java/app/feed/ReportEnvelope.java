/*
 * Wraps one ReportDetail with a success flag and a message. ReportDetail is a flat set of public
 * strings plus a list of ProductRecord lines, and ProductRecord keeps its values in private fields
 * behind setters and getters. The only computed value is ProductRecord.getTotalCases, which adds
 * the in-bond and tax-paid case counts parsed from their strings. The case totals on ReportDetail
 * are separate strings and are not derived from its products.
 */
package app.feed;

import java.io.Serializable;
import java.util.List;

public class ReportEnvelope {

    /**
     * Null until assigned, since the envelope does not create a ReportDetail itself.
     */
    public ReportDetail report;

    public boolean success;

    public String message;

    /**
     * Static nested, so a ProductRecord can be created without an enclosing ReportEnvelope.
     */
    public static class ProductRecord implements Serializable {

        private String mClientCode;
        private String mCommodityType;
        private long mId;
        /**
         * Case counts are kept as strings and only turned into numbers inside getTotalCases.
         */
        private String mNoCasesInBond;
        private String mNoCasesTaxPaid;
        private String mProductAbv;
        private String mProductDesc;
        private String mProductId;
        private String mProductSize;
        private String mTotalGrossWeight;
        /**
         * Units per case is a long, unlike the string counts, so it defaults to 0 rather than
         * null.
         */
        private long mNoOfUnitsPerCase;
        private String mTtbId;
        /**
         * Public and never read by getTotalCases, which computes its result from the two
         * case-count fields instead.
         */
        public String totalCases;

        public String getClientCode() {
            return mClientCode;
        }

        public String getCommodityType() {
            return mCommodityType;
        }

        public String getNoCasesInBond() {
            return mNoCasesInBond;
        }

        public String getNoCasesTaxPaid() {
            return mNoCasesTaxPaid;
        }

        public long getNoOfUnitsPerCase() {
            return mNoOfUnitsPerCase;
        }

        public String getProductAbv() {
            return mProductAbv;
        }

        public String getProductDesc() {
            return mProductDesc;
        }

        public String getProductSize() {
            return mProductSize;
        }

        /**
         * Derived rather than stored: in-bond "12" and tax-paid "3" give "15", and with only
         * in-bond "12" set, the null tax-paid side counts as 0, giving "12".
         */
        public String getTotalCases() {
            // Integer.valueOf throws NumberFormatException for an empty or non-numeric string, or
            // one outside the int range, so only null is treated as zero.
            int bonded = mNoCasesInBond == null ? 0 : Integer.valueOf(mNoCasesInBond);
            int taxPaid = mNoCasesTaxPaid == null ? 0 : Integer.valueOf(mNoCasesTaxPaid);
            // Plain int addition, so two counts whose sum exceeds Integer.MAX_VALUE wrap to a
            // negative total.
            int total = bonded + taxPaid;
            // Returns the sum as a decimal string, "0" when both counts are null.
            return String.valueOf(total);
        }

        public String getTotalGrossWeight() {
            return mTotalGrossWeight;
        }

        public String getTtbId() {
            return mTtbId;
        }

        public void setClientCode(String clientCode) {
            this.mClientCode = clientCode;
        }

        public void setCommodityType(String commodityType) {
            this.mCommodityType = commodityType;
        }

        public void setId(long id) {
            this.mId = id;
        }

        public void setNoCasesInBond(String noCasesInBond) {
            this.mNoCasesInBond = noCasesInBond;
        }

        public void setNoCasesTaxPaid(String noCasesTaxPaid) {
            this.mNoCasesTaxPaid = noCasesTaxPaid;
        }

        public void setNoOfUnitsPerCase(long noOfUnitsPerCase) {
            this.mNoOfUnitsPerCase = noOfUnitsPerCase;
        }

        public void setProductAbv(String productAbv) {
            this.mProductAbv = productAbv;
        }

        public void setProductDesc(String productDesc) {
            this.mProductDesc = productDesc;
        }

        public void setProductId(String productId) {
            this.mProductId = productId;
        }

        public void setProductSize(String productSize) {
            this.mProductSize = productSize;
        }

        public void setTotalGrossWeight(String totalGrossWeight) {
            this.mTotalGrossWeight = totalGrossWeight;
        }

        public void setTtbId(String ttbId) {
            this.mTtbId = ttbId;
        }

    }

    /**
     * Inner, not static, so each ReportDetail needs an enclosing ReportEnvelope; every field
     * except products is a string and starts null.
     */
    public class ReportDetail {

        public String client;
        public String name;
        public String email;
        public String readyDate;
        public String shipmentType;
        public String temperatureType;
        public String insulation;
        public String samples;
        public String modeOfTransport;
        public String bulk;
        public String specialInstructions;
        public String originFacilityName;
        public String originAddress;
        public String originCity;
        public String originState;
        public String originZipCode;
        public String countryOfOrigin;
        public String originContactName;
        public String originContactEmail;
        public String originContactPhoneNumber;
        public String destinationFacilityName;
        public String destinationAddress;
        public String destinationCity;
        public String destinationState;
        public String destinationZipCode;
        public String countryOfDestination;
        public String destinationContactName;
        public String destinationContactEmail;
        public String destinationContactPhoneNumber;
        public String totalPallets;
        public String relationshipManager;
        public String coordinator;
        public String reference;
        public String status;
        public String suppliers;
        public String clearedCustoms;
        public String isfSent;
        public String sentToBroker;
        public String entryNumber;
        public String estimatedDepartureDate;
        public String estimatedArrivalDateToPort;
        public String estimatedArrivalDateToFinalDestination;
        public String lastFreeDay;
        public String freightForwarder;
        public String shippingMethod;
        public String originCountry;
        public String rateTerms;
        public String quotedRate;
        public String portOfLandingCountry;
        public String portOfLanding;
        public String portOfEntry;
        public String portToDoor;
        public String destination;
        public String otherDestination;
        public String arrangedBy;
        public String cargoType;
        /**
         * These three case fields are independent strings, not computed from the products list or
         * its getTotalCases values.
         */
        public String totalCases;
        public String casesTaxPaid;
        public String casesInBond;
        public String containerNumber;
        public String containerSize;
        public String hazardousMaterials;
        public String billOfLadingNumber;
        public String clientCashBalance;
        public String shipmentId;
        /**
         * Null until assigned; each entry's getTotalCases sums its own bonded and tax-paid counts.
         */
        public List<ProductRecord> products;

    }
}
