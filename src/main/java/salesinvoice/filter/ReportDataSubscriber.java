/*
 * Receives cached sales invoice filter state and installs it in the presenter, replacing its whole
 * current state and refreshing the view; null items are ignored.
 */
package salesinvoice.filter;

import app.salesinvoice.presenter.SalesInvoiceFilters;

import app.usecase.EmptySubscriber;

public class ReportDataSubscriber extends EmptySubscriber<SalesInvoiceFilters> {

    public final SalesInvoiceSummaryPresenterImpl presenter;

    public ReportDataSubscriber(SalesInvoiceSummaryPresenterImpl _presenter) {
        presenter = _presenter;
    }

    @Override
    public void onNext(SalesInvoiceFilters items) {
        if (items != null) {
            presenter.state = items;
            presenter.refreshView();
        }
    }

}
