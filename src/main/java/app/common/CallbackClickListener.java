/*
 * Dialog click listener that dismisses its dialog and then passes the stored item to a
 * DialogUtils.ResultCallback; DialogUtils creates it for its confirm and choice dialogs.
 */
package app.common;

import android.content.DialogInterface;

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
    public final void onClick(DialogInterface dialogInterface, int whichButton) {

        // Kind 0, kind 1 and every other value run the same two steps. The dialog is therefore
        // always dismissed before the callback receives the item, and whichButton is never read.
        switch (kind){

            case 0:
                dialogInterface.dismiss();
                callback.onSelected(item);

                break;

            case 1:

                dialogInterface.dismiss();
                callback.onSelected(item);

                break;

            default:
                dialogInterface.dismiss();
                callback.onSelected(item);
        }

    }
}
