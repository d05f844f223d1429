/*
 * Stores each filter request emitted by an observable source on the summary presenter as its
 * report, without triggering any refresh. Errors are shown on the presenter's view, and completion
 * is ignored.
 */
package app.summary;

import observer.Action;

import kotlin.jvm.internal.Intrinsics;

import app.provider.ErrorResult;

import app.feed.FilterRequest;

public final class ChargebacksFilterObserver extends Action {
    public final SummaryPresenter presenter;

    public ChargebacksFilterObserver(SummaryPresenter summaryPresenter) {
        this.presenter = summaryPresenter;
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        this.presenter.view.showError(new ErrorResult((Exception) e), false);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object object) {
        // The item is cast before the null check, so a null item fails at the check and a wrong
        // type fails at the cast.
        FilterRequest filterRequest = (FilterRequest) object;
        Intrinsics.checkNotNullParameter(filterRequest, "chargebacksFilter");
        SummaryPresenter summaryPresenter = this.presenter;
        summaryPresenter.report = filterRequest;
    }
}
