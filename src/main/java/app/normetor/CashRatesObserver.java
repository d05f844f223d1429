/*
 * Receives the cached filter for NormeTorPresenterImpl; a non-null value replaces the presenter's
 * filter and calls updateViews, which draws only once the report exists, and null is ignored.
 */
package app.normetor;

import app.usecase.EmptySubscriber;

import app.cash.NormeTorDetails;

public class CashRatesObserver extends EmptySubscriber<NormeTorDetails> {

    public final NormeTorPresenterImpl presenter;

    public CashRatesObserver(NormeTorPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(NormeTorDetails result) {
        if (result != null) {
            this.presenter.filter = result;
            this.presenter.updateViews();
        }
    }
}
