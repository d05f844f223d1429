/*
 * Dialog click listener that only dismisses its dialog. The four shared instances differ only in
 * the kind number they hold, and every kind takes the same dismiss path.
 */
package app.common;

import android.content.DialogInterface;

public final class DetailDismissListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DetailDismissListener(int kind) {

        this.kind = kind;

    }

    /**
     * Shared instances, so callers reuse them instead of creating listeners;
     * DialogUtils.showChoice attaches pin.
     */
    public static final DetailDismissListener pin =
            new DetailDismissListener(0);

    public static final DetailDismissListener plain =
            new DetailDismissListener(1);

    public static final DetailDismissListener lineItem =
            new DetailDismissListener(2);

    public static final DetailDismissListener orderDetail =
            new DetailDismissListener(3);

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {

        // whichButton plays no part. Kind 3, and any value above it, falls to default, which also
        // only dismisses.
        switch (kind){

            case 0: {
                dialog.dismiss();
                break;
            }

            case 1: {
                dialog.dismiss();
                break;
            }

            case 2: {
                dialog.dismiss();
                break;
            }

            default: {
                dialog.dismiss();
            }
        }

    }

}
