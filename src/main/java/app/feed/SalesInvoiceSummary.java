package app.feed;

import java.util.List;

/**
 * One page of the sales invoice report: its invoices, the totals of every matching invoice
 * (totalN value, totalP cases), the result count and the page count.
 */
public class SalesInvoiceSummary {
    public List<Item> items;
    public double totalN;
    public double totalP;
    public long count;
    public long totalPages;

    /** An invoice's own fields; the detail screen's parcel (app.feed.model.SalesInvoiceDetail) has them too. */
    public static class InvoiceFields {
        public String invoiceId;
        public String invoiceNumber;
        public String invoiceDate;
        public String customerName;
        public String customerType;
        public String licensedState;
        public String poNumber;
        public String clientName;
        public String transactionType;
        public String origin;
        public String salesRep;
        public String status;
        public String notes;
        public String totalCases;
        public String totalBottles;
        public String totalAmount;
    }

    /** An invoice with its lines, as the detail screen shows it. */
    public static class Invoice extends InvoiceFields {
        public List<InvoiceLine> lines;
    }

    /** A row of the invoice list: the invoice and its total value. */
    public static class Item extends Invoice {
        public String totalValue;
    }

    public static class InvoiceLine {
        public String sku;
        public String productName;
        public String brand;
        public String subBrand;
        public String size;
        public String packSize;
        public String cases;
        public String bottles;
        public String casePrice;
        public String bottlePrice;
        public String discount;
        public String amount;
        public String notes;
    }
}
