/*
 * Receives the filter options for the sales invoice summary, stores them as the presenter's
 * filterState and refreshes the view; load errors go to the view without retry.
 */
package salesinvoice.filter;

import app.provider.ErrorResult;

import app.feed.ExtendedPreferenceGroups;

import app.usecase.EmptySubscriber;

public class SummarySubscriber extends EmptySubscriber<ExtendedPreferenceGroups> {

    public final SalesInvoiceSummaryPresenterImpl presenter;

    public SummarySubscriber(SalesInvoiceSummaryPresenterImpl _presenter) {
        presenter = _presenter;
    }

    @Override
    public void onError(Throwable error) {
        // Throwables that are not Exceptions are dropped without any message.
        if (error instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) error), false);
        }
    }

    @Override
    public void onNext(ExtendedPreferenceGroups items) {
        presenter.filterState = items;
        presenter.refreshView();
    }

}
