/*
 * Click handler for a dialog on the order-detail fragment. The action code fixed at construction
 * decides what a click does. With code 0 it dismisses the dialog and asks the fragment's presenter
 * to navigate to reorder. With any other code it dismisses the dialog and confirms the cancel,
 * which leads to the cart. The button index passed to onClick does not affect the outcome.
 */
package app.orderdetail;

import android.content.DialogInterface;

import com.talbelix.parkstreet.view.marketPlace.orderstatus.detail.OrderDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDialogListener implements DialogInterface.OnClickListener {
  /**
   * 0 selects reorder and every other value selects cancel.
   */
  public final int action;
  public final OrderDetailFragment fragment;
  public OrderDialogListener(OrderDetailFragment orderDetailFragment, int action) {
    this.action = action;
    this.fragment = orderDetailFragment;
  }


  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (action) {
      case 0:
        OrderDetailFragment this$0 = this.fragment;
        int defaultEndCode = OrderDetailFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The dialog is dismissed before the presenter navigates, in both branches.
        dialogInterface.dismiss();
        this$0.presenter.navigateToReorder();
        return;
      default:
        OrderDetailFragment this$02 = this.fragment;
        int defaultEndCode2 = OrderDetailFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this$02, "this$0");
        dialogInterface.dismiss();
        this$02.presenter.confirmCancel();
    }
  }
}
