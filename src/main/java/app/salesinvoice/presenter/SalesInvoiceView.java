/*
 * The actions the fragment calls on the presenter: starting, paging, refreshing, filters, and
 * opening a summary or an invoice detail.
 */
package app.salesinvoice.presenter;

import app.feed.SalesInvoiceSummary;
import presentation.base.RetryableView;

public interface SalesInvoiceView extends RetryableView {
    void hideLoading();

    void onScrolled(boolean showLoadMore, int itemCount, int pageSize);

    void refresh();

    void openFilters();

    void loadFilters();

    void openSummary(String det);

    void openInvoiceDetail(SalesInvoiceSummary.Invoice item);
}
