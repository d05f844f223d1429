package app.presenter3;

import app.common.AnalyticsTracker;

/**
 * Holds the tracker and view; view stays reassignable, tracker is final.
 */
public class ViewPresenter implements Presenter {

    public final AnalyticsTracker model;

    public ScreenView view;

    public ViewPresenter(AnalyticsTracker model, ScreenView view) {
        this.model = model;
        this.view = view;
    }
}
