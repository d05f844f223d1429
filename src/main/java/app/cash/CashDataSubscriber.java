/*
 * Applies a loaded cash summary to the presenter. It stores the summary, sets the filter label
 * from the summary's extras and fills the rest of the filter from its default schedule slot, then
 * asks the presenter to reload. Failures become an error display on the presenter's view.
 */
package app.cash;

import java.util.List;

import com.talbelix.parkstreet.view.cash.CashPresenter;

import app.feed.Bundle2;
import app.feed.ScheduleSlot;

import app.provider.ErrorResult;

import app.usecase.EmptySubscriber;

public class CashDataSubscriber extends EmptySubscriber {
    public final CashPresenter presenter;

    public CashDataSubscriber(CashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object t) {
        Bundle2 cashSummary = (Bundle2) t;
        presenter.view.showLoading();
        presenter.view.hideError();
        presenter.cashSummary = cashSummary;
        presenter.filter.label = presenter.typeFilterMapper.formatCurrency(cashSummary.extras);
        List<ScheduleSlot> dates = presenter.cashSummary.dates;
        // the default slot fills the filter
        for (ScheduleSlot scheduleSlot : dates) {
            // Every default slot overwrites the filter, so with several defaults the last one
            // wins; with none, the filter keeps the values it held before.
            if (scheduleSlot.isDefault()) {
                presenter.filter.position = scheduleSlot.getId();
                presenter.filter.region = scheduleSlot.getStart();
                presenter.filter.amount = scheduleSlot.getEnd();
            }
        }
        presenter.reload();
    }

    @Override
    public void onError(Throwable th) {
        presenter.view.hideError();
        // Only Exception subclasses are shown; an Error or other Throwable just leaves the error
        // hidden.
        if (th instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) th), false);
        }
    }
}
