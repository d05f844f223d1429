/*
 * Receives ShipmentSelection updates for NotificationListPresenterImpl, replaces the presenter's
 * selection and refreshes the status and destination counts from it.
 */
package app.notifications.list;

import app.shipping.ShipmentSelection;
import app.usecase.EmptySubscriber;

public class SummaryObserver extends EmptySubscriber<ShipmentSelection> {
    public final NotificationListPresenterImpl presenter;
    public SummaryObserver(NotificationListPresenterImpl notificationListPresenterImpl) {
        this.presenter = notificationListPresenterImpl;
    }

    @Override
    public void onNext(ShipmentSelection model) {
        // A null update is skipped, leaving the previous selection and counts as they were.
        if (model != null) {
            this.presenter.selection = model;
            this.presenter.view.showStatusCount(this.presenter.selection.shipments.size());
            this.presenter.view.showDestinationCount(this.presenter.selection.summaries.size());
        }
    }
}
