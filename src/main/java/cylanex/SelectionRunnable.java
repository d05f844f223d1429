/*
 * Carries one deferred action for one of six fragment types. Each constructor records a kind code,
 * the fragment and a position. run casts the fragment back by that code and either sets its
 * dropdown to the position or, for the purchase order list, smooth-scrolls its recycler view
 * there.
 */
package cylanex;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.parkstreet.view.arreports.filter.ArAdvanceFilterFragment;
import com.talbelix.parkstreet.view.attachment.attachmentlist.AttachmentListFragment;
import com.talbelix.parkstreet.view.cash.filter.CashAdvanceFilterFragment;
import com.talbelix.parkstreet.view.colas.filters.ColaFilterFragment;
import com.talbelix.parkstreet.view.inventory.advancefilter.InventoryByLocationAdvanceFilterFragment;
import com.talbelix.parkstreet.view.purchaseorder.PurchaseOrderListFragment;
import com.parkstreet.R;

public final class SelectionRunnable implements Runnable
{
    // Selects which target type this runnable was created for
    private final int kind;
    /**
     * Typed as Object, so the casts in run hold only because each constructor pairs its own
     * fragment type with one kind code.
     */
    private final Object target;
    /**
     * A dropdown index for kinds 0 to 4, and an adapter position to scroll to for kind 5.
     */
    private final int position;

    public SelectionRunnable(@NonNull ArAdvanceFilterFragment target, int position)
    {
        this.kind = 0;
        this.target = target;
        this.position = position;
    }

    public SelectionRunnable(@NonNull CashAdvanceFilterFragment target, int position)
    {
        this.kind = 2;
        this.target = target;
        this.position = position;
    }

    public SelectionRunnable(@NonNull ColaFilterFragment target, int position)
    {
        this.kind = 3;
        this.target = target;
        this.position = position;
    }

    public SelectionRunnable(@NonNull InventoryByLocationAdvanceFilterFragment target, int position)
    {
        this.kind = 4;
        this.target = target;
        this.position = position;
    }

    public SelectionRunnable(@NonNull PurchaseOrderListFragment target, int position)
    {
        this.kind = 5;
        this.target = target;
        this.position = position;
    }

    public SelectionRunnable(@NonNull AttachmentListFragment target, int position)
    {
        // Attachment lists use code 1 although this constructor comes last; case 1 in run must
        // keep matching it.
        this.kind = 1;
        this.target = target;
        this.position = position;
    }

    @Override public void run()
    {
        // Only codes 0 to 5 are ever assigned, so every constructed runnable reaches a case.
        switch (kind) {
            case 0:
                final ArAdvanceFilterFragment arFragment = (ArAdvanceFilterFragment) target;
                arFragment.sortByDropdown.setSelection(position);
                break;
            case 1:
                AttachmentListFragment athmntFragment = (AttachmentListFragment) target;
                // Attachment lists select a permission rather than a sort option.
                athmntFragment.permissionDropDown.setSelection(position);
                break;
            case 2:
                final CashAdvanceFilterFragment cashFragment = (CashAdvanceFilterFragment) target;
                cashFragment.sortByDropdown.setSelection(position);
                break;
            case 3:
                final ColaFilterFragment colaFilterFragment = (ColaFilterFragment) target;
                colaFilterFragment.sortByDropdown.setSelection(position);
                break;
            case 4:
                final InventoryByLocationAdvanceFilterFragment filterFrag = (InventoryByLocationAdvanceFilterFragment) target;
                // Inventory uses its brand sort dropdown.
                filterFrag.sortByBrandDropDown.setSelection(position);
                break;
            case 5:
                final PurchaseOrderListFragment purchaseFrag = (PurchaseOrderListFragment) target;
                final View view = purchaseFrag.getView();
                // getView is null when the fragment has no view as run executes, and then nothing
                // scrolls; otherwise the layout's R.id.recyclerView is cast to RecyclerView.
                if (view != null) {
                    ((RecyclerView) view.findViewById(R.id.recyclerView)).smoothScrollToPosition(position);
                }
                break;
        }
    }
}
