/*
 * Feeds summary updates into SummaryPresenter and redraws the view.
 */
package app.ui.presenter;

import app.usecase.EmptySubscriber;

import cola.ColaListState;

public class SummaryObserver extends EmptySubscriber<ColaListState> {
    public final SummaryPresenter presenter;

    public SummaryObserver(SummaryPresenter summaryPresenter) {
        this.presenter = summaryPresenter;
    }

    @Override
    public void onNext(ColaListState summary) {
        // A null update is ignored, so the presenter keeps its last non-null summary.
        if (summary == null) {
            return;
        }
        presenter.summary = summary;

        presenter.updateView();
    }
}
