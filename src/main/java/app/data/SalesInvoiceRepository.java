/*
 * Backs ReportApi for the sales invoice report. getReportFilters loads the cached reply when the
 * cache holds one. Otherwise getReportTypes fetches the dropdown, saves the raw reply through
 * cache::save and only then maps it with DetailMapper.toDetail, so both paths share one mapping.
 * Invoice pages come from the dropdown item call and are copied field by field by toSummary into
 * the screen's SalesInvoiceSummary, together with each record's invoice lines.
 */
package app.data;

import api.ReportApi;
import app.cache.SalesInvoiceCache;
import app.feed.ExtendedPreferenceGroups;
import app.feed.SalesInvoiceSummary;
import app.mapper.DetailMapper;
import app.remote.DropdownRepository;
import billing.summary.PageSummary;
import billing.summary.SummaryRecord;
import reactive.core.k_2;

import java.util.ArrayList;

/**
 * The sales invoice report: its filter lists (kept in the cache once fetched) and its pages,
 * each turned from the server's PageSummary into the SalesInvoiceSummary the screen shows.
 */
public class SalesInvoiceRepository implements ReportApi {
    public final DropdownRepository remote;
    public final SalesInvoiceCache cache;
    public final DetailMapper mapper;

    public SalesInvoiceRepository(DropdownRepository remote, SalesInvoiceCache cache, DetailMapper mapper) {
        this.remote = remote;
        this.cache = cache;
        this.mapper = mapper;
    }

    /** The filter lists from the cache when it holds them, else fetched and cached. */
    @Override
    public k_2<ExtendedPreferenceGroups> getReportFilters() {
        if (cache.isCached()) {
            return cache.load().map(mapper::toDetail);
        }
        return getReportTypes();
    }

    /** The filter lists fetched afresh; the cache is refreshed with them. */
    @Override
    public k_2<ExtendedPreferenceGroups> getReportTypes() {
        // The save runs before the mapping, so the cache holds the server's form. A later cached
        // read in getReportFilters then maps it through the same toDetail.
        return remote.getDropdown().f(cache::save).map(mapper::toDetail);
    }

    /** One page of invoices for the JSON query. */
    @Override
    public k_2<SalesInvoiceSummary> getReportDetail(String query) {
        // The query text is passed through unchanged; all conversion happens in toSummary.
        return remote.getDropdownItem(query).map(SalesInvoiceRepository::toSummary);
    }

    /**
     * Copies the page totals, then each record and its lines in server order. A null records list
     * gives an empty items list, and a record with null lines gets an empty lines list, so screens
     * can loop without null checks.
     */
    public static SalesInvoiceSummary toSummary(PageSummary page) {
        SalesInvoiceSummary summary = new SalesInvoiceSummary();
        summary.totalN = page.getTotalAmount();
        summary.totalP = page.getTotalCases();
        summary.count = page.getTotalRecords();
        // totalPages is set to the reply's page size field as is, with no computation.
        summary.totalPages = page.getPageSize();
        summary.items = new ArrayList<>();
        if (page.getRecords() != null) {
            for (SummaryRecord record : page.getRecords()) {
                SalesInvoiceSummary.Item item = new SalesInvoiceSummary.Item();
                item.invoiceId = record.getInvoiceId();
                item.invoiceNumber = record.getInvoiceNumber();
                item.invoiceDate = record.getInvoiceDate();
                item.customerName = record.getCustomerName();
                item.customerType = record.getCustomerType();
                item.licensedState = record.getLicensedState();
                item.poNumber = record.getPoNumber();
                item.clientName = record.getClientName();
                item.transactionType = record.getTransactionType();
                item.origin = record.getOrigin();
                item.salesRep = record.getSalesRep();
                item.status = record.getStatus();
                item.notes = record.getNotes();
                // Case and bottle counts are copied as the record gives them; nothing here sums
                // them from the lines.
                item.totalCases = record.getTotalCases();
                item.totalBottles = record.getTotalBottles();
                item.totalAmount = record.getTotalAmount();
                // totalValue and totalAmount both take the record's total amount, so the two
                // always hold the same value.
                item.totalValue = record.getTotalAmount();
                item.lines = new ArrayList<>();
                if (record.getLines() != null) {
                    for (SummaryRecord.Line source : record.getLines()) {
                        SalesInvoiceSummary.InvoiceLine line = new SalesInvoiceSummary.InvoiceLine();
                        line.sku = source.getSku();
                        line.productName = source.getProductName();
                        line.brand = source.getBrand();
                        line.subBrand = source.getSubBrand();
                        line.size = source.getSize();
                        line.packSize = source.getPackSize();
                        line.cases = source.getCases();
                        line.bottles = source.getBottles();
                        line.casePrice = source.getCasePrice();
                        line.bottlePrice = source.getBottlePrice();
                        line.discount = source.getDiscount();
                        line.amount = source.getAmount();
                        line.notes = source.getNotes();
                        item.lines.add(line);
                    }
                }
                summary.items.add(item);
            }
        }
        return summary;
    }
}
