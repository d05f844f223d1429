/*
 * No-argument callback for the purchase-order fragment. It dismisses the fragment's progress
 * dialog, then has the presenter refresh the list from page 1.
 */
package app.purchaseorder;

import com.talbelix.parkstreet.view.purchaseorder.PurchaseOrderListFragment;

public final class ReloadAction extends kotlin.jvm.internal.Lambda implements of.a_2 {
    public final PurchaseOrderListFragment fragment;

    public ReloadAction(PurchaseOrderListFragment purchaseOrderListFragment) {
        super(0);
        this.fragment = purchaseOrderListFragment;
    }

    @Override
    public Object a() {
        this.fragment.dismissProgressDialog();
        this.fragment.getPresenter().refresh();
        return if_.d_2.a;
    }
}
