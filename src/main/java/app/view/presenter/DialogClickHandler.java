/*
 * One DialogInterface click listener shared by many screens. Each constructor stores a target and
 * a fixed kind, and onClick switches on kind to run that target's confirm action. The overload
 * chosen at compile time sets the kind, so the argument's static type matters: new
 * DialogClickHandler(signUpFragment) gives kind 7, while an activity typed as Context gives kind 8
 * even if it is a CreateCustomerActivity. Kinds 0, 2, 3 and 5 pass the dialog and which on to a
 * static method of the target's class; the other kinds ignore which.
 */
package app.view.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.customer.addcustomer.CreateCustomerActivity;
import com.talbelix.parkstreet.view.customer.addcustomer.CreateCustomerReviewFragment;
import com.talbelix.parkstreet.view.customer.detail.addorder.AddRetailOrderActivity;
import com.talbelix.parkstreet.view.fenberen.add.AddFenbeRenActivity;
import com.talbelix.parkstreet.view.fenberen.add.content.AddProductContentFragment;
import com.talbelix.parkstreet.view.internationalshipping.add.AddInternationalShipmentActivity;
import com.talbelix.parkstreet.view.login.v2.SignUpFragment;
import com.talbelix.parkstreet.view.profile.edit.EditProfileFragment;

import signup.SignUpCallback;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Typed as Object, and each case casts it back to the class its constructor took, so kind and
     * target must always be set together by the same constructor.
     */
    public final Object target;
    public final int kind;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                CreateCustomerActivity.onUnsavedExitConfirmed((CreateCustomerActivity)this.target, dialog, which);
                return;
            case 1:
                {
                    CreateCustomerReviewFragment fragment = (CreateCustomerReviewFragment) this.target;
                    fragment.closeReview();
                    return;
                }
            case 2:
                AddRetailOrderActivity.confirmExit((AddRetailOrderActivity)this.target, dialog, which);
                return;
            case 3:
                AddFenbeRenActivity.leaveWithoutSaving((AddFenbeRenActivity)this.target, dialog, which);
                return;
            case 4:
                {
                    // This case and kind 6 need the fragment to still be attached, because
                    // getActivity() returns null once a fragment is detached.
                    Fragment fragment = (AddProductContentFragment) this.target;
                    fragment.getActivity().onBackPressed();
                    return;
                }
            case 5:
                AddInternationalShipmentActivity.onUnsaveConfirmed((AddInternationalShipmentActivity)this.target, dialog, which);
                return;
            case 6:
                {
                    Fragment fragment = (com.talbelix.parkstreet.view.internationalshipping.add.content.AddProductContentFragment) this.target;
                    fragment.getActivity().onBackPressed();
                    return;
                }
            case 7:
                {
                    SignUpFragment fragment = (SignUpFragment) this.target;
                    // The dialog is dismissed before the callback runs. A null signUpCallback
                    // skips the callback but not the dismiss.
                    dialog.dismiss();
                    SignUpCallback callback = fragment.signUpCallback;
                    if (callback != null) {
                        callback.onSignUpConfirmed();
                    }
                    return;
                }
            case 8:
                {
                    Context context = (Context) this.target;
                    dialog.dismiss();
                    // The target must be an Activity or this cast throws ClassCastException.
                    // setResult(-1) sets Activity.RESULT_OK before finish closes the activity.
                    Activity activity = (Activity) context;
                    activity.setResult(-1);
                    activity.finish();
                    return;
                }
            // Only kind 9, from the EditProfileFragment constructor, reaches this branch. A new
            // kind added without its own case would also land here and fail the cast.
            default:
                ((EditProfileFragment) this.target).viewModel.onDialogConfirmed();
                break;
        }
    }

    /**
     * Kind 8 is chosen only when the argument's static type is Context and not one of the more
     * specific classes below.
     */
    public DialogClickHandler(Context context) {
        this.kind = 8;
        this.target = context;
    }

    public DialogClickHandler(CreateCustomerActivity createCustomerActivity) {
        this.kind = 0;
        this.target = createCustomerActivity;
    }

    public DialogClickHandler(CreateCustomerReviewFragment createCustomerReviewFragment) {
        this.kind = 1;
        this.target = createCustomerReviewFragment;
    }

    public DialogClickHandler(AddRetailOrderActivity addRetailOrderActivity) {
        this.kind = 2;
        this.target = addRetailOrderActivity;
    }

    public DialogClickHandler(AddFenbeRenActivity addFenbeRenActivity) {
        this.kind = 3;
        this.target = addFenbeRenActivity;
    }

    public DialogClickHandler(AddProductContentFragment addProductContentFragment) {
        this.kind = 4;
        this.target = addProductContentFragment;
    }

    public DialogClickHandler(AddInternationalShipmentActivity addInternationalShipmentActivity) {
        this.kind = 5;
        this.target = addInternationalShipmentActivity;
    }

    public DialogClickHandler(com.talbelix.parkstreet.view.internationalshipping.add.content.AddProductContentFragment addProductContentFragment) {
        this.kind = 6;
        this.target = addProductContentFragment;
    }

    public DialogClickHandler(SignUpFragment signUpFragment) {
        this.kind = 7;
        this.target = signUpFragment;
    }

    public DialogClickHandler(EditProfileFragment editProfileFragment) {
        this.kind = 9;
        this.target = editProfileFragment;
    }
}
