/*
 * Presenter-side contract for the shipment detail screen: load the detail or the summary, open the
 * product list and record the screen view.
 */
package app.galtavan;

import android.app.Activity;

import java.util.List;

import app.feed.InvoiceDocument;
import presentation.base.RetryableView;

/**
 * Implemented by FenbeRenDetailPresenter, and called by the screen.
 */
public interface FenbeRenDetailView extends RetryableView {
    void trackScreen(Activity activity, String screenName);

    void showProducts(List<InvoiceDocument.ProductLine> items);

    void loadSummary();

    void loadDetail(String shipmentId);
}
