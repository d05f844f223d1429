/*
 * Dialog click listener with five shared instances that differ only in kind. Kinds 0 to 3, and
 * default for 4 and above, all just dismiss the dialog.
 */
package app.common;

import android.content.DialogInterface;

public final class OrderDismissListener implements DialogInterface.OnClickListener {

    public final int kind;

    public OrderDismissListener(int kind) {

        this.kind = kind;

    }

    /**
     * DialogUtils.showConfirm attaches orderDetail to its Cancel label, so cancelling closes the
     * dialog without reaching the caller's callback.
     */
    public static final OrderDismissListener orderDetail =
            new OrderDismissListener(0);

    public static final OrderDismissListener plain =
            new OrderDismissListener(1);

    public static final OrderDismissListener orderList =
            new OrderDismissListener(2);

    public static final OrderDismissListener lineItem =
            new OrderDismissListener(3);

    public static final OrderDismissListener cart =
            new OrderDismissListener(4);

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {

        // Every branch dismisses and whichButton is ignored, so choosing one instance over another
        // changes nothing at click time.
        switch (kind){

            case 0:
                dialog.dismiss();
                break;
            case 1: {

                dialog.dismiss();

                break;
            }

            case 2: {

                dialog.dismiss();

                break;
            }

            case 3: {

                dialog.dismiss();

                break;
            }

            default: {

                dialog.dismiss();
            }
        }

    }

}
