/*
 * Implements ProductListSource by pairing the invoice repository's filter call with a CashCache.
 */
package app.provider;

import app.cache.CashCache;
import app.data.CallbackAdapter;
import app.remote.InvoiceRepository;
import app.report.model.ReportFilter;

public class ProductListProvider implements ProductListSource {
    public final InvoiceRepository invoiceRepository;
    public final CashCache cache;

    public ProductListProvider(InvoiceRepository invoiceRepository, CashCache cache) {
        this.invoiceRepository = invoiceRepository;
        this.cache = cache;
    }

    /**
     * Each call asks invoiceRepository.getFilters() again and chains the result through f with a
     * fresh CallbackAdapter over the shared cache.
     */
    @Override
    public me.k_2<ReportFilter> observeFilters() {
        return invoiceRepository.getFilters()
                .f(new CallbackAdapter(cache));
    }
}
