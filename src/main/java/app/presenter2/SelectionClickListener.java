/*
 * Dialog click listener that holds one of three target and payload pairs, with kind 0, 1 or 2 set
 * by the constructor used. A click dismisses the dialog, then asks the target to remove the
 * payload. Kinds 0 and 1 pass an AddressRecord to the fragment presenter's deleteAttachment. Kind
 * 2 passes an order item to the cart adapter's listener.onRemoveItem. The which argument is not
 * read, so every button wired to this listener starts the removal.
 */
package app.presenter2;

import android.content.DialogInterface;

import com.talbelix.parkstreet.view.attachment.AttachmentFragment;
import com.talbelix.parkstreet.view.attachment.attachmentlist.AttachmentListFragment;
import com.talbelix.parkstreet.view.marketPlace.cart.CartAdapter;

import app.feed.AddressRecord;
import app.feed.OrderPreferenceResult;

public final class SelectionClickListener implements DialogInterface.OnClickListener {

    /**
     * Only the constructors set it, and each sets it together with matching target and payload
     * types, so the casts in onClick line up.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public SelectionClickListener(AttachmentFragment target, AddressRecord payload) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
    }

    public SelectionClickListener(AttachmentListFragment target, AddressRecord payload) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
    }

    public SelectionClickListener(CartAdapter target, OrderPreferenceResult.OrderItem payload) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kinds other than 0, 1 and 2 cannot occur, because the fields are final and only these
        // three constructors assign them.
        switch (this.kind) {
            case 0: {
                AttachmentFragment target2 = (AttachmentFragment) target;
                AddressRecord ob = (AddressRecord) payload;
                int DEFAULT_INDEX = AttachmentFragment.DEFAULT_INDEX;
                dialog.dismiss();
                target2.presenter.deleteAttachment(ob);
                break;
            }
            case 1: {
                AttachmentListFragment target2 = (AttachmentListFragment) target;
                AddressRecord ob = (AddressRecord) payload;
                int DEFAULT_INDEX = AttachmentListFragment.DEFAULT_INDEX;
                dialog.dismiss();
                target2.presenter.deleteAttachment(ob);
                break;
            }
            case 2:
                CartAdapter target2 = (CartAdapter) target;
                OrderPreferenceResult.OrderItem ob = (OrderPreferenceResult.OrderItem) payload;
                dialog.dismiss();
                target2.listener.onRemoveItem(ob);
                break;
        }
    }
}
