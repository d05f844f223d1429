/*
 * Holds one invoice as Gson reads it from JSON. Each field is filled from the key in its
 * @SerializedName, and the getters only return what was stored. Nothing here sets a field after
 * parsing. Every value is a String, counts and money included, so callers parse numbers
 * themselves. A key missing from the JSON leaves its field null. The nested Line type holds each
 * product line the same way.
 */
package billing.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One invoice of the sales invoice summary (ajax/sales_reports/getsummary), with its lines. */
public class SummaryRecord {

    /**
     * Gson matches on the annotation's key, not on the Java name. Renaming a field is harmless,
     * but a mistyped key leaves the field null with no error.
     */
    @SerializedName("invoice_id")
    private String invoiceId;

    /**
     * The id and the number are separate keys, and both are kept as text.
     */
    @SerializedName("invoice_number")
    private String invoiceNumber;

    @SerializedName("invoice_date")
    private String invoiceDate;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("customer_type")
    private String customerType;

    @SerializedName("licensed_state")
    private String licensedState;

    @SerializedName("po_number")
    private String poNumber;

    @SerializedName("sales_rep")
    private String salesRep;

    @SerializedName("status")
    private String status;

    @SerializedName("notes")
    private String notes;

    @SerializedName("client_name")
    private String clientName;

    @SerializedName("transaction_type")
    private String transactionType;

    @SerializedName("origin")
    private String origin;

    /**
     * Totals stay text. Integer.parseInt(getTotalCases()) throws NumberFormatException when the
     * key was missing and the value is null.
     */
    @SerializedName("total_cases")
    private String totalCases;

    @SerializedName("total_bottles")
    private String totalBottles;

    /**
     * The amount is not computed from the lines here; it is whatever the JSON held.
     */
    @SerializedName("total_amount")
    private String totalAmount;

    /**
     * This is null, not an empty list, when the JSON has no "lines" key.
     */
    @SerializedName("lines")
    private List<Line> lines;

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getLicensedState() {
        return licensedState;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public String getSalesRep() {
        return salesRep;
    }

    public String getStatus() {
        return status;
    }

    public String getNotes() {
        return notes;
    }

    public String getClientName() {
        return clientName;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getOrigin() {
        return origin;
    }

    public String getTotalCases() {
        return totalCases;
    }

    public String getTotalBottles() {
        return totalBottles;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * This returns the list Gson built, not a copy, so a caller that changes it changes this
     * record.
     */
    public List<Line> getLines() {
        return lines;
    }

    /** One product line of the invoice. */
    public static class Line {
        @SerializedName("sku")
        private String sku;

        @SerializedName("product_name")
        private String productName;

        @SerializedName("brand")
        private String brand;

        @SerializedName("sub_brand")
        private String subBrand;

        @SerializedName("size")
        private String size;

        @SerializedName("pack_size")
        private String packSize;

        /**
         * Cases and bottles are separate counts, both as text.
         */
        @SerializedName("cases")
        private String cases;

        @SerializedName("bottles")
        private String bottles;

        /**
         * The case and bottle prices, discount and amount are passed through as received. Nothing
         * here checks that the amount matches the price, the count and the discount.
         */
        @SerializedName("case_price")
        private String casePrice;

        @SerializedName("bottle_price")
        private String bottlePrice;

        @SerializedName("discount")
        private String discount;

        @SerializedName("amount")
        private String amount;

        /**
         * This key has the same name as the invoice's notes but belongs to the line, so the two
         * notes are read separately.
         */
        @SerializedName("notes")
        private String notes;

        public String getSku() {
            return sku;
        }

        public String getProductName() {
            return productName;
        }

        public String getBrand() {
            return brand;
        }

        public String getSubBrand() {
            return subBrand;
        }

        public String getSize() {
            return size;
        }

        public String getPackSize() {
            return packSize;
        }

        public String getCases() {
            return cases;
        }

        public String getBottles() {
            return bottles;
        }

        public String getCasePrice() {
            return casePrice;
        }

        public String getBottlePrice() {
            return bottlePrice;
        }

        public String getDiscount() {
            return discount;
        }

        public String getAmount() {
            return amount;
        }

        public String getNotes() {
            return notes;
        }
    }
}
