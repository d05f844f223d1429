/*
 * Dialog button listener for the order list screen that closes the dialog and then sends the
 * choice to the fragment's presenter; a nonzero action leads to onSummaryClicked and a zero action
 * leads to continueShopping.
 */
package app.orderstatus;

import android.content.DialogInterface;

import com.talbelix.parkstreet.view.marketPlace.orderstatus.OrderListFragment;

public final class OrderCancelListener implements DialogInterface.OnClickListener {
    public final int action;
    public final OrderListFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any nonzero action counts as the summary choice. For example, 1 and -1 both open the
        // cart through onSummaryClicked.
        if (action != 0) {
            OrderListFragment orderListFragment = fragment;
            dialogInterface.dismiss();
            orderListFragment.getPresenter().onSummaryClicked();
            return;
        }
        OrderListFragment orderListFragment = fragment;
        dialogInterface.dismiss();
        orderListFragment.getPresenter().continueShopping();
    }

    public OrderCancelListener(OrderListFragment orderListFragment, int i) {
        this.action = i;
        this.fragment = orderListFragment;
    }
}
