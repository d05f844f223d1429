/*
 * Handles the summary fetched by FenbeRenPresenterImpl.load: it stores the summary, sets the
 * add-shipment button from create permission, seeds the status filter, then starts the shipment
 * query. Exceptions are shown through the view with the callback flag false.
 */
package app.fenberen;

import java.util.List;

import app.provider.ErrorResult;

import app.feed.NamedOption;
import app.feed.ShipmentRequest;

import app.usecase.EmptySubscriber;

import app.feed.listeners.PlaceholderMapper;

public class ShipmentsObserver extends EmptySubscriber<ShipmentRequest> {

    public final FenbeRenPresenterImpl presenter;

    public ShipmentsObserver(FenbeRenPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.hideError();
        if (e instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) e), false);
        }

    }


    @Override
    public void onNext(ShipmentRequest summary) {
        presenter.view.showLoading();
        presenter.view.hideError();
        // summary is stored before loadShipments runs, since that query's subscriber renders rows
        // only when it is set.
        this.presenter.summary = summary;
        if (this.presenter.summary.getPermissions().isCreatePermission()) {
            this.presenter.view.showAddShipmentButton();
        } else {
            this.presenter.view.hideAddShipmentButton();
        }

        // A filter that already holds statuses is kept; otherwise the statuses flagged default in
        // the summary become the selection. Example: statuses A (default), B, C (default) give two
        // entries and showPage(2).
        if (!this.presenter.filter.selectedStatuses.isEmpty()) {
            presenter.view.showPage(presenter.filter.selectedStatuses.size());
        } else {
            List<NamedOption> statuses = summary.getStatus();
            FenbeRenView view = presenter.view;
            presenter.filter.selectedStatuses.clear();
            int size = 0;
            for (NamedOption item : statuses) {
                if (item.isDefault()) {
                    size++;
                    this.presenter.filter.selectedStatuses.add(new PlaceholderMapper().toEntry(item));
                }
            }
            view.showPage(size);
        }
        this.presenter.loadShipments();

    }
}
