package app.provider;

import invoice.InvoiceFilterOptions;

/** Source of the sales invoice filter options. */
public interface FilterProvider {
    me.k_2<InvoiceFilterOptions> getFilterOptions();
}
