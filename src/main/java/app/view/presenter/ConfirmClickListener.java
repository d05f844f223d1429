/*
 * A button listener for a review dialog that opens the filter screen for one customer, whose id,
 * name and type are captured when the listener is built.
 */
package app.view.presenter;

import android.content.DialogInterface;

import com.talbelix.parkstreet.view.customer.addcustomer.CreateCustomerReviewFragment;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final String name;
    public final String type;
    public final CreateCustomerReviewFragment fragment;
    public final long id;

    public ConfirmClickListener(final CreateCustomerReviewFragment fragment, final long id, final String name, final String type) {
        this.fragment = fragment;
        this.id = id;
        this.name = name;
        this.type = type;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        CreateCustomerReviewFragment fragment = this.fragment;
        String value = String.valueOf(this.id);
        fragment.view.openFilterScreen(value, name, type, 0, 0, 0, 0);
    }
}
