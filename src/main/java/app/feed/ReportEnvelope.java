package app.feed;

import java.io.Serializable;
import java.util.List;

/**
 * report, success and message are public and unset until assigned; nothing ties success to report
 * being non-null.
 */
public class ReportEnvelope {

    public ReportDetail report;

    public boolean success;

    public String message;

    /**
     * Static nested and Serializable, so instances exist without a ReportEnvelope. The case counts
     * are kept as strings and parsed only in getTotalCases.
     */
    public static class ProductRecord implements Serializable {

        private String mClientCode;
        private String mCommodityType;
        private long mId;
        private String mNoCasesInBond;
        private String mNoCasesTaxPaid;
        private String mProductAbv;
        private String mProductDesc;
        private String mProductId;
        private String mProductSize;
        private String mTotalGrossWeight;
        /**
         * Unlike the case counts, this is held as a long.
         */
        private long mNoOfUnitsPerCase;
        private String mTtbId;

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
         * A null count is treated as 0. A non-null value must parse as a decimal int, so an empty
         * or non-numeric string throws NumberFormatException. Example: "12" and null give "12",
         * and "12" and "3" give "15".
         */
        public String getTotalCases() {
            int bonded = mNoCasesInBond == null ? 0 : Integer.valueOf(mNoCasesInBond);
            int taxPaid = mNoCasesTaxPaid == null ? 0 : Integer.valueOf(mNoCasesTaxPaid);
            // int addition wraps if the two counts sum past Integer.MAX_VALUE.
            int total = bonded + taxPaid;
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
     * Non-static inner class: every instance holds a reference to an enclosing ReportEnvelope and
     * cannot be created without one. All fields except products are strings, null until assigned.
     */
    public class ReportDetail {

        public String valueF;
        public String valueG;
        public String fieldH;
        public String fieldO;
        public String valueA;
        public String fieldZ;
        public String valueU;
        public String fieldL;
        public String valueR;
        public String fieldY;
        public String fieldB;
        public String valueQ;
        public String fieldW;
        public String valueI;
        public String fieldE;
        public String fieldS;
        public String fieldG;
        public String valueBAlt;
        public String valueEAlt;
        public String fieldA;
        public String fieldJ;
        public String fieldM;
        public String valueX;
        public String fieldX;
        public String fieldP;
        public String valueAAlt;
        public String fieldQ;
        public String fieldF;
        public String fieldU;
        public String valueB;
        public String valueC;
        public String valueY;
        public String fieldI;
        public String fieldD;
        public String fieldN;
        public String fieldT;
        public String valueCAlt;
        public String valueM;
        public String fieldR;
        public String valueK;
        public String valueJ;
        public String valueJAlt;
        public String valueN;
        public String valueNAlt;
        public String valueP;
        public String valueV;
        public String fieldV;
        public String valueZ;
        public String valueMAlt;
        public String fieldK;
        public String valueKAlt;
        public String valueDAlt;
        public String valueHAlt;
        public String valueE;
        public String valueL;
        public String valueIAlt;
        public String valueFAlt;
        public String valueGAlt;
        public String valueLAlt;
        public String valueT;
        public String valueW;
        public String valueD;
        public String valueS;
        /**
         * products is null, not empty, until assigned.
         */
        public List<ProductRecord> products;
        public String valueH;
        public String valueO;

    }
}
