/*
 * Handles the report-preferences result that SalesInvoicePresenter.hideLoading requests. It stores
 * the preference groups on the presenter and derives the sort order, case conversion and date
 * range into its filters. It then calls reload, so the first invoice page is fetched only after
 * invoiceReport is set.
 */
package app.salesinvoice.presenter;

import android.text.TextUtils;

import java.util.List;

import app.provider.ErrorResult;

import app.feed.ExtendedPreferenceGroups;
import app.feed.ScheduleSlot;

import app.usecase.DateUtils;
import app.usecase.EmptySubscriber;

public class SalesInvoiceObserver extends EmptySubscriber {
    public final SalesInvoicePresenter presenter;

    public SalesInvoiceObserver(SalesInvoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        presenter.view.hideError();
        if (t instanceof Exception)
            presenter.view.showError(new ErrorResult((Exception) t), false);
    }

    @Override
    public void onNext(Object t) {
        // A value of any other type throws ClassCastException here.
        ExtendedPreferenceGroups groups = (ExtendedPreferenceGroups) t;
        presenter.view.showLoading();
        presenter.view.hideError();
        // Must be set before reload: the invoice subscriber ignores results while invoiceReport is
        // null.
        presenter.invoiceReport = groups;
        presenter.filters.sortOrder = presenter.filterMapper.selectedValue(presenter.invoiceReport.standardPreferences);
        presenter.filters.caseConversion = presenter.filterMapper.selectedValue(presenter.invoiceReport.shortShipPreferences);
        List<ScheduleSlot> dateSlots = presenter.invoiceReport.preferenceDetails;
        // If either view date is blank, the default slot's range is used instead of the view's
        // dates.
        if (TextUtils.isEmpty(presenter.view.getDateFrom()) || TextUtils.isEmpty(presenter.view.getDateTo())) {
            // There is no break, so with several default slots the last one wins; with none, the
            // filter dates keep their previous values.
            for (ScheduleSlot slot : dateSlots) {
                if (slot.isDefault()) {
                    presenter.filters.defaultDateRange = slot.getId();
                    presenter.filters.dateFrom = slot.getStart();
                    presenter.filters.dateTo = slot.getEnd();
                }
            }
        } else {
            String dd, df;
            dd = presenter.view.getDateFrom();
            df = presenter.view.getDateTo();
            dd = DateUtils.toIsoDate(dd);
            df = DateUtils.toIsoDate(df);
            presenter.filters.dateFrom = dd;
            presenter.filters.dateTo = df;
            // The first slot matching both ISO dates exactly supplies the range id; with no match,
            // defaultDateRange keeps its previous value.
            for(ScheduleSlot slot : presenter.invoiceReport.preferenceDetails){
                if(dd.equals(slot.getStart()) && df.equals(slot.getEnd())){
                    presenter.filters.defaultDateRange = slot.getId();
                    break;
                }
            }
        }
        presenter.reload();
    }
}
