/*
 * User and lifecycle actions the purchase-order list screen sends to its presenter: loading the
 * list and filters, paging on scroll, refreshing, showing notes and attachments for an order,
 * requesting shipments, and screen tracking.
 */
package app.purchaseorder;

import android.app.Activity;

import presentation.base.RetryableView;

import app.feed.Page;

public interface PurchaseOrderPresenter extends RetryableView {
    void reloadList();

    void loadFilters();

    void onFilterClicked();

    void onScrolled(Boolean loadingMore, Integer count, int pendingPosition);

    String getFilterCode();

    void refresh();

    void requestShipment(int purchaseOrderId);

    void onNotesClicked(Page.PageEntry purchaseOrder);

    void trackPurchaseOrders(Activity activity, String pageName);

    void onAttachmentsClicked(Page.PageEntry purchaseOrder);

    void openFenbeRenRequest(int selectedPurchaseOrderId);

    void openInternationalShipmentRequest(int selectedPurchaseOrderId);
}
