/*
 * Dialog click listener with six shared instances that only dismiss their dialog. The kind each
 * holds selects a switch branch, and every branch, including default for kind 5 and above,
 * performs the same dismiss.
 */
package app.common;

import android.content.DialogInterface;

public final class FragmentDismissListener implements DialogInterface.OnClickListener {

    public final int kind;

    public FragmentDismissListener(int kind) {

        this.kind = kind;

    }

    /**
     * DialogUtils.showAlert attaches plain to its OK label; the other instances are picked by name
     * and behave identically.
     */
    public static final FragmentDismissListener plain =
            new FragmentDismissListener(0);
    public static final FragmentDismissListener attachment =
            new FragmentDismissListener(1);
    public static final FragmentDismissListener attachmentList =
            new FragmentDismissListener(2);
    public static final FragmentDismissListener pin =
            new FragmentDismissListener(3);
    public static final FragmentDismissListener signUp =
            new FragmentDismissListener(4);
    public static final FragmentDismissListener orderList =
            new FragmentDismissListener(5);

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {

        // whichButton is not consulted, so one instance serves any button of any dialog.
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

            case 4: {
                dialog.dismiss();
                break;
            }

            default: {
                dialog.dismiss();
            }

        }

    }

}
