package app.provider;

import app.report.model.ReportFilter;

/** Source of the invoice filters offered with the product list. */
public interface ProductListSource {
    me.k_2<ReportFilter> observeFilters();
}
