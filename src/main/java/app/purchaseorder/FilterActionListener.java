/*
 * Dialog button listener that starts a shipment request for one purchase order through the
 * fragment's presenter, then dismisses the dialog. The request is chosen only by the actionType
 * fixed at construction; the id of the pressed button is ignored.
 */
package app.purchaseorder;

import android.content.DialogInterface;

import com.talbelix.parkstreet.view.purchaseorder.PurchaseOrderListFragment;

public final class FilterActionListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final PurchaseOrderListFragment fragment;
    public final int purchaseOrderId;

    // Action type 0 requests a domestic shipment, any other an international one
    @Override
    public final void onClick(DialogInterface dialog, int buttonId) {
        switch (this.actionType) {
            case 0:
                // The presenter is fetched from the fragment at click time, not at construction,
                // so the click uses whichever presenter the fragment holds then.
                this.fragment.getPresenter().openFenbeRenRequest(this.purchaseOrderId);
                dialog.dismiss();
                return;
            default:
                this.fragment.getPresenter().openInternationalShipmentRequest(this.purchaseOrderId);
                dialog.dismiss();
                return;
        }
    }

    public FilterActionListener(PurchaseOrderListFragment purchaseOrderListFragment, int purchaseOrderId, int actionType) {
        this.actionType = actionType;
        this.fragment = purchaseOrderListFragment;
        this.purchaseOrderId = purchaseOrderId;
    }
}
