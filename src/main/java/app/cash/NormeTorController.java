/*
 * Implements NormeTorListener by logging a screen view when shown and releasing its ResetRequest
 * on destroy; the interface's default destroy reaches onDestroy here.
 */
package app.cash;

import android.app.Activity;

import app.usecase.ResetRequest;

import app.common.AnalyticsTracker;

public class NormeTorController implements NormeTorListener {
    public final CashPresenter parent;
    public final ResetRequest interactor;
    public final AnalyticsTracker analytics;

    public NormeTorController(CashPresenter parent, ResetRequest interactor, AnalyticsTracker analytics) {
        this.parent = parent;
        this.interactor = interactor;
        this.analytics = analytics;
    }

    @Override
    public void showNormeTor(Activity activity, String currentScreenTitle) {
        // The page name is set first, then a screen view is logged under a fixed name;
        // currentScreenTitle is not read.
        analytics.setPageName("Cash Report");
        analytics.logScreenView(activity, "Summary");
    }

    @Override
    public void onDestroy() {
        // A null interactor is allowed and simply skipped.
        if (interactor != null) {
            interactor.release();
        }
    }
}
