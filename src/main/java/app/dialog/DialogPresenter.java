/*
 * Acts as a CashPresenter that holds the DialogHost and AnalyticsTracker it is built with, and
 * adds no behavior of its own.
 */
package app.dialog;

import app.common.AnalyticsTracker;

public class DialogPresenter implements CashPresenter {
    public final DialogHost host;
    public final AnalyticsTracker analytics;

    public DialogPresenter(DialogHost host, AnalyticsTracker analytics) {
        this.host = host;
        this.analytics = analytics;
    }
}
