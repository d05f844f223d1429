/*
 * Presenter base that holds an AnalyticsTracker and the ScreenView it was given at construction.
 */
package app.presenter3;

import app.common.AnalyticsTracker;

public class ViewPresenter implements Presenter {

    public final AnalyticsTracker tracker;

    /**
     * Not final, so the view can be replaced after construction.
     */
    public ScreenView view;

    public ViewPresenter(AnalyticsTracker tracker, ScreenView view) {
        this.tracker = tracker;
        this.view = view;
    }
}
