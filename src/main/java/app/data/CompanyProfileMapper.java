/*
 * Converts billing responses into feed models as a stream mapping function, and kind chooses the
 * conversion. Kind 0 turns an invoice list page into CatalogSections: one BillingItem per invoice,
 * a count, and account summary sections mapped from the page headers. Any other kind turns a
 * single invoice response into an OrderSummary with its totals and line items. CompanyService
 * builds it with kind 0 for the billing summary stream and kind 1 for the invoice detail stream.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.feed.BillingItem;
import app.feed.CatalogSections;
import app.feed.OrderSummary;
import app.invoice.Invoice;
import app.invoice.InvoiceDetails;
import app.invoice.InvoiceListResponse;
import app.invoice.InvoiceResponse;
import app.mapper.AccountSummaryMapper;
import reactive.functions.Function;

public final class CompanyProfileMapper implements Function {

    public final int kind;
    public final AccountSummaryMapper mapper;


    @Override
    public final Object apply(Object item) {
        switch (kind) {
            case 0: {
                AccountSummaryMapper mapper = this.mapper;
                InvoiceListResponse invoiceListResponse = (InvoiceListResponse)item;
                // Only kind 0 uses the account summary mapper, but both branches check it first,
                // so a null mapper fails every call with NullPointerException outside the try
                // block.
                Objects.requireNonNull(mapper);

                CatalogSections output = new CatalogSections();
                // Any exception here, including a null response or an unparsable page size, is
                // rethrown and errors the stream. No partly filled output is returned after a
                // failure. Example: if parseInt throws after items are set, that output is
                // dropped.
                try {
                    ArrayList<BillingItem> results = new ArrayList<>();
                    // A null data list leaves items as an empty list rather than null.
                    if (invoiceListResponse.getData() != null) {
                        for (Invoice invoice : invoiceListResponse.getData()) {
                            BillingItem invoiceOutput = new BillingItem();
                            // A null invoice throws, and through the catch the whole page fails
                            // with that error.
                            Objects.requireNonNull(invoice);

                            invoiceOutput.invoiceDate = invoice.getInvoiceDate();
                            invoiceOutput.dueDate = invoice.getInvoiceDueDate();
                            invoiceOutput.invoiceNumber = invoice.getInvoiceNum();
                            invoiceOutput.status = invoice.getInvoiceStatus();
                            invoiceOutput.statusType = invoice.getInvoiceStatusNumber();
                            invoiceOutput.amount = invoice.getBalance();
                            invoiceOutput.aging = invoice.getDaysAging();

                            results.add(invoiceOutput);
                        }
                    }
                    output.items = results;
                    // The count comes from the page size text: "25" gives 25, while null or
                    // non-numeric text makes parseInt throw, and the catch wraps that error.
                    output.totalCount = Integer.parseInt(invoiceListResponse.getPageSize());
                    // Sections are mapped from the response headers only after the items and count
                    // succeed.
                    output.sections = mapper.mapAccountSummary(invoiceListResponse.getHeaders());
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
                return output;
            }
            // Unlike kind 0 there is no try/catch, so a null response throws NullPointerException
            // straight from getData. A null invoice detail returns an OrderSummary with no fields
            // and no line list set.
            default: {
                AccountSummaryMapper mapper = this.mapper;
                InvoiceResponse invoiceResponse = (InvoiceResponse)item;
                Objects.requireNonNull(mapper);

                OrderSummary output = new OrderSummary();
                InvoiceDetails invoiceDetails = invoiceResponse.getData();
                if (invoiceDetails != null) {
                    output.setSubTotal(invoiceDetails.getSubTotal());
                    output.setCredits(invoiceDetails.getCredits());
                    output.setTotalBalance(invoiceDetails.getTotalBalance());
                    output.setStatus(invoiceDetails.getStatus());
                    output.setMarketId(invoiceDetails.getMarketId());
                    output.setMelioInvoiceNum(invoiceDetails.getMelioInvoiceNum());
                    output.setMelioInvoiceBalance(invoiceDetails.getMelioInvoiceBalance());
                    output.setHasError(invoiceDetails.getHasError());
                    output.setMessage(invoiceDetails.getMsg());
                    // A null row list still sets an empty line list, and null rows are skipped, so
                    // rows [a, null, b] give two lines.
                    List<InvoiceDetails.LineItem> lineItems = invoiceDetails.getRowData();
                    ArrayList<OrderSummary.OrderInvoiceLine> lines = new ArrayList<>();
                    if (lineItems != null) {
                        for (InvoiceDetails.LineItem item2 : lineItems) {
                            OrderSummary.OrderInvoiceLine orderInvoiceLine = null;
                            if (item2 != null) {
                                // Each line is created as an inner instance bound to this summary.
                                OrderSummary.OrderInvoiceLine item1 = output.new OrderInvoiceLine();
                                item1.price = item2.getPrice();
                                item1.name = item2.getProduct();
                                item1.size = item2.getProductSize();
                                item1.productCode = item2.getProductCode();
                                item1.quantity = item2.getQuantity();
                                item1.total = item2.getTotal();
                                item1.unit = item2.getUnit();
                                orderInvoiceLine = item1;
                            }
                            if (orderInvoiceLine != null) {
                                lines.add(orderInvoiceLine);
                            }
                        }
                    }
                    output.setData(lines);
                }
                return output;
            }
        }
    }

    /**
     * Kind is fixed here and read on every apply; the mapper is stored as given and checked for
     * null only when apply runs.
     */
    public CompanyProfileMapper(AccountSummaryMapper mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }
}
