/*
 * Drives the survey summary screen. loadSummaries shows progress and runs the use case with an
 * observer that reports back to the view. trackScreen logs a fixed page name and screen name.
 * destroy disposes the use case.
 */
package survey.summary;

import android.app.Activity;

import com.talbelix.parkstreet.navigation.Navigator;

import app.common.AnalyticsTracker;
import app.feed.Lines;
import app.usecase.ModeDispatchUseCase;

import reactive.observers.Action;

public final class SurveySummaryPresenterImpl implements SurveySummaryPresenter {
    public final SurveySummaryView view;
    public final AnalyticsTracker analytics;
    public final ModeDispatchUseCase useCase;

    public SurveySummaryPresenterImpl(SurveySummaryView view, AnalyticsTracker analytics, Navigator navigator, ModeDispatchUseCase dispatchUseCase) {
        this.view = view;
        this.analytics = analytics;
        this.useCase = dispatchUseCase;
    }

    @Override
    public void loadSummaries() {
        // Progress is shown first. The observer is then cast through raw Action to fit the
        // Lines-typed parameter, and it reads the result as EntryList.
        view.showProgress();
        (this.useCase).execute((Action<Lines>)(Action)(new SurveySummaryObserver(this)));

    }

    @Override
    public void trackScreen(Activity activity, String simpleName) {
        this.analytics.setPageName("Sales Visit Surveys");

        AnalyticsTracker tracker = this.analytics;
        tracker.logScreenView(activity, "Summary");
    }

    @Override
    public void destroy() {
        (this.useCase).dispose();
    }

}
