package app.common;

import android.content.DialogInterface;

/**
 * Dismisses the dialog, then passes the stored item, which may be null, to the callback. Every
 * kind behaves the same. DialogUtils passes 0, 1 and 2, and 2 takes the default branch.
 */
public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final DialogUtils.ResultCallback callback;
    public final Object item;
    public final int kind;

    public CallbackClickListener(DialogUtils.ResultCallback callback, Object item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (kind){

            case 0:
                var callback1 = callback;
                var item1 = item;

                // Dismissal comes before the callback, so the dialog is already closing when the
                // callback runs.
                dialogInterface.dismiss();
                callback1.onSelected(item1);

                break;

            case 1:

                var callback = this.callback;
                var item = this.item;

                dialogInterface.dismiss();
                callback.onSelected(item);

                break;

            default:
                var callback2 = this.callback;
                var item2 = this.item;

                dialogInterface.dismiss();
                callback2.onSelected(item2);
        }

    }
}
