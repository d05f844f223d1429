/*
 * Applies a chargeback filter selection, emitted by an observable source, to the summary presenter
 * and then refreshes it. onNext keeps the incoming object as the presenter's savedState and
 * mirrors its four selection lists and its scalar filter fields into the presenter's own state. It
 * calls refreshAll last, so the refresh reads the new values. Errors go to the presenter's view as
 * an ErrorResult, and completion does nothing.
 */
package app.summary;

import observer.Action;

import kotlin.jvm.internal.Intrinsics;

import app.provider.ErrorResult;

import app.chargebacks.ChargebacksFilterState;

public final class ChargebackSelectedObserver extends Action {
    public final SummaryPresenter presenter;

    public ChargebackSelectedObserver(SummaryPresenter summaryPresenter) {
        this.presenter = summaryPresenter;
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // The throwable is narrowed to Exception because ErrorResult is built from one; the false
        // flag is passed to showError unchanged.
        this.presenter.view.showError(new ErrorResult((Exception) e), false);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object object) {
        ChargebacksFilterState chargebacksFilterState = (ChargebacksFilterState) object;
        Intrinsics.checkNotNullParameter(chargebacksFilterState, "chargebackSelectedFilter");
        SummaryPresenter summaryPresenter = this.presenter;
        // The incoming object is kept by reference, while its lists are copied below into the
        // presenter's existing collections.
        summaryPresenter.savedState = chargebacksFilterState;
        // The four selection collections are emptied and then refilled, and the scalar fields
        // below are overwritten outright.
        summaryPresenter.state.selectedItems.clear();
        summaryPresenter.state.selectedItems.addAll(chargebacksFilterState.selectedItems);
        summaryPresenter.state.secondaryItems.clear();
        summaryPresenter.state.secondaryItems.addAll(chargebacksFilterState.secondaryItems);
        summaryPresenter.state.pendingItems.clear();
        summaryPresenter.state.pendingItems.addAll(chargebacksFilterState.pendingItems);
        summaryPresenter.state.allItems.clear();
        summaryPresenter.state.allItems.addAll(chargebacksFilterState.allItems);
        summaryPresenter.state.fromDate = chargebacksFilterState.fromDate;
        summaryPresenter.state.toDate = chargebacksFilterState.toDate;
        summaryPresenter.state.selectedPosition = chargebacksFilterState.selectedPosition;
        summaryPresenter.state.selectedIndex = chargebacksFilterState.selectedIndex;
        summaryPresenter.state.status = chargebacksFilterState.status;
        summaryPresenter.state.type = chargebacksFilterState.type;
        summaryPresenter.state.category = chargebacksFilterState.category;
        summaryPresenter.state.sortKey = chargebacksFilterState.sortKey;
        summaryPresenter.refreshAll();
    }
}
