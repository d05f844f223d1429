package app.common;

import android.content.DialogInterface;

import com.talbelix.parkstreet.view.attachment.AttachmentFragment;
import com.talbelix.parkstreet.view.attachment.attachmentlist.AttachmentListFragment;
import com.talbelix.parkstreet.view.authentication.pin.PinAuthenticationFragment;
import com.talbelix.parkstreet.view.login.v2.SignUpFragment;
import com.talbelix.parkstreet.view.marketPlace.orderstatus.OrderListFragment;

/**
 * A button listener that only closes the dialog. The shared static instances hold no state besides
 * kind, so one instance can serve any number of dialogs.
 */
public final class FragmentDismissListener implements DialogInterface.OnClickListener {

    public final int kind;

    public FragmentDismissListener(int i) {

        this.kind = i;

    }

    /**
     * Kinds 0 to 5 belong to these instances. Every branch ends in the same dismiss, and kind 5 or
     * any higher value reaches the default branch.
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

    /**
     * whichButton is ignored, so the same instance works for any button. showAlert uses plain for
     * its OK button.
     */
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {

        switch (kind){

            case 0:
                dialog.dismiss();
                break;

            case 1: {
                int index = AttachmentFragment.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            }

            case 2: {
                int index = AttachmentListFragment.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            }

            case 3: {
                int index = PinAuthenticationFragment.DEFAULT_INDEX;
                dialog.dismiss();
                break;
            }

            case 4: {
                int requestCode = SignUpFragment.DEFAULT_REQUEST_CODE;
                dialog.dismiss();
                break;
            }

            default: {
                int index = OrderListFragment.DEFAULT_INDEX;
                dialog.dismiss();
            }

        }

    }

}
