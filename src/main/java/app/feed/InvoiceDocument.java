/*
 * Models an invoice: an approval flag and a summary at the top, and a details block with line
 * items, options, remarks, party addresses, amounts and shipping data. InvoiceDetails is an inner
 * class, so it needs an enclosing InvoiceDocument. ProductLine and Remark are static, Serializable
 * nested classes that can be built on their own. Amounts, quantities and dates are all held as
 * strings, so any arithmetic or date handling must parse them first.
 */
package app.feed;

import java.io.Serializable;
import java.util.List;

public class InvoiceDocument {

    public boolean approved;
    public String summary;
    public InvoiceDetails details;

    public class InvoiceDetails {

        /**
         * Starts null, not empty, as do options and remarkList, so readers must check for null
         * before iterating.
         */
        public List<ProductLine> lineItems = null;
        public List<NamedOption> options = null;
        public List<Remark> remarkList = null;
        public String terms;
        public String carrier;
        public String createdBy;
        public String updatedBy;
        public String status;
        public String channel;
        /**
         * Subtotal, tax and total are separate texts; nothing here computes one from the others or
         * checks that they agree.
         */
        public String subtotal;
        public String taxAmount;
        public String totalAmount;

        public String notes;
        public String currency;
        public String exchangeRate;

        /**
         * Ship-to and bill-to addresses are flat string fields, not AddressEntry objects, so each
         * address is filled part by part.
         */
        public String shipToName;
        public String shipToAddress;
        public String shipToCity;
        public String shipToState;
        public String shipToZip;
        public String trackingNumber;
        public String shipDate;

        /**
         * Like shipDate, plain strings with no date parsing or validation here.
         */
        public String dueDate;
        public String poNumber;

        public String billToName;
        public String billToAddress;
        public String billToCity;
        public String billToState;
        public String billToZip;

        public String contactName;
        public String contactPhone;
        public String contactEmail;
        /**
         * Set on its own; nothing here ties it to the size of lineItems.
         */
        public int lineCount;
        public String title;
    }

    /**
     * Case counts and weights are strings, so a value such as totalNoOfCases is stored as given
     * rather than summed from the other case counts.
     */
    public static class ProductLine implements Serializable {

        private String csWeight;
        private String noOfCasesPallets;
        private String noOfCasesInBond;
        private String noOfCasesTaxPaid;
        private String totalNoOfCases;
        private String noOfTTBBoundedCases;
        private String totalWeight;
        private String noOfUnitsPerCase;

        /**
         * Primitive long, so it reads as 0 when never set.
         */
        private long id;
        private String productDesc;
        private String productSize;
        private String productId;
        private String productAbv;

        /**
         * Boxed Long, so unlike the primitive id it stays null when no value is set.
         */
        private Long stRequestId;

        public String getCsWeight() {
            return csWeight;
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

        public String getProductSize() {
            return productSize;
        }

        public String getTotalNoOfCases() {
            return totalNoOfCases;
        }

        public String getTotalWeight() {
            return totalWeight;
        }

        public void setCsWeight(String csWeight) {
            this.csWeight = csWeight;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setNoOfCasesInBond(String noOfCasesInBond) {
            this.noOfCasesInBond = noOfCasesInBond;
        }

        public void setNoOfCasesPallets(String noOfCasesPallets) {
            this.noOfCasesPallets = noOfCasesPallets;
        }

        public void setNoOfCasesTaxPaid(String noOfCasesTaxPaid) {
            this.noOfCasesTaxPaid = noOfCasesTaxPaid;
        }

        public void setNoOfTTBBoundedCases(String noOfTTBBoundedCases) {
            this.noOfTTBBoundedCases = noOfTTBBoundedCases;
        }

        public void setNoOfUnitsPerCase(String noOfUnitsPerCase) {
            this.noOfUnitsPerCase = noOfUnitsPerCase;
        }

        public void setProductAbv(String productAbv) {
            this.productAbv = productAbv;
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

        public void setStRequestId(Long stRequestId) {
            this.stRequestId = stRequestId;
        }

        public void setTotalNoOfCases(String totalNoOfCases) {
            this.totalNoOfCases = totalNoOfCases;
        }

        public void setTotalWeight(String totalWeight) {
            this.totalWeight = totalWeight;
        }

    }

    public static class Remark implements Serializable {

        private String id;
        /**
         * Capitalised field name; getName and setName still use the usual bean names.
         */
        private String Name;
        private String comments;


        public String getComments() {
            return comments;
        }

        public String getName() {
            return Name;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            Name = name;
        }

    }

}
