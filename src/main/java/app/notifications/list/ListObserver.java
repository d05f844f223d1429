/*
 * Receives LookupData for NotificationListPresenterImpl, stores it on the presenter and refreshes
 * both counts from the presenter's current selection; errors that are Exceptions go to the view's
 * error display.
 */
package app.notifications.list;

import app.feed.LookupData;
import app.provider.ErrorResult;

import app.usecase.EmptySubscriber;

public class ListObserver extends EmptySubscriber<LookupData> {
    public final NotificationListPresenterImpl presenter;
    public ListObserver(NotificationListPresenterImpl notificationListPresenterImpl) {
        this.presenter = notificationListPresenterImpl;
    }

    @Override
    public void onNext(LookupData model) {
        this.presenter.lookupData = model;
        // The counts come from the stored selection, not from the lookup data just received.
        this.presenter.view.showStatusCount(this.presenter.selection.shipments.size());
        this.presenter.view.showDestinationCount(this.presenter.selection.summaries.size());
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof Exception) {
            this.presenter.view.showError(new ErrorResult((Exception) e), false);
        }
    }
}
