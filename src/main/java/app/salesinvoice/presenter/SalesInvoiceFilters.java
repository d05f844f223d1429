/*
 * Holds the filter state for the sales invoice report, stored through SalesInvoiceCache and read
 * by SalesInvoicePresenter to build each invoice request.
 */
package app.salesinvoice.presenter;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.ParcelableEntry;

public class SalesInvoiceFilters {
    /**
     * Sent as is_sample on every request, so any report that never changes it asks for sample
     * data.
     */
    public boolean isSample = true;
    public String dateFrom;
    public String dateTo;
    public int defaultDateRange;
    /**
     * Kept as text but sent as an integer: loadInvoices parses it, and null becomes 1.
     */
    public String caseConversion;
    public String sortOrder;
    public List<ParcelableEntry> customerName = new ArrayList<>();
    public List<ParcelableEntry> customerType = new ArrayList<>();
    public List<ParcelableEntry> licensedState = new ArrayList<>();
    public List<ParcelableEntry> nationalAccount = new ArrayList<>();
    public List<ParcelableEntry> stateDistributionGroup = new ArrayList<>();
    public List<ParcelableEntry> inventoryProducts = new ArrayList<>();
    public List<ParcelableEntry> brand = new ArrayList<>();
    public List<ParcelableEntry> subBrand = new ArrayList<>();
    public List<ParcelableEntry> subBrandProduct = new ArrayList<>();
}
