package app.galtavan;

import app.feed.InvoiceDocument;
import app.feed.ShipmentRequest;
import presentation.base.BaseView;
import presentation.base.DataView;

/**
 * Screen-side contract the detail presenter drives. It is also a DataView over
 * FenbeRenDetailView.
 */
public interface FenbeRenPresenterView extends BaseView, DataView<FenbeRenDetailView> {
    void showProductList(InvoiceDocument invoice);

    void showDetail(ShipmentRequest model);

    void showLoading();

    void setTitle(String title);

    void hideLoading();
}
