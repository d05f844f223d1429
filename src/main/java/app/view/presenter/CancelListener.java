/*
 * Closes the customer review when its dialog is cancelled, which is the same action
 * DialogClickHandler kind 1 takes on a click.
 */
package app.view.presenter;

import android.content.DialogInterface;

import com.talbelix.parkstreet.view.customer.addcustomer.CreateCustomerReviewFragment;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final CreateCustomerReviewFragment fragment;

    public CancelListener(CreateCustomerReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        CreateCustomerReviewFragment fragment = this.fragment;
        fragment.closeReview();
    }
}
