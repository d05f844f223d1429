package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.parkstreet.R;

/**
 * Tells the user that they left the premise of the survey's customer (subTitle) while the survey
 * was open. OK dismisses and then notifies listener if one is set.
 */
public final class LeftGeofencePremisePopup extends DialogFragment {

    public String subTitle;
    public OkClickListener listener;

    /** The fragment manager recreates the popup through this one; onCreateDialog reads subTitle back from the arguments. */
    public LeftGeofencePremisePopup() {
    }

    /** subTitle is kept in the arguments too, which outlive a recreation. */
    public LeftGeofencePremisePopup(String subTitle) {
        this.subTitle = subTitle;
        Bundle arguments = new Bundle();
        arguments.putString("subTitle", subTitle);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        subTitle = requireArguments().getString("subTitle");
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.left_geofence_premise, subTitle))
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onOkClick(view);
            }
        }));
        return dialog;
    }

    public interface OkClickListener {
        void onOkClick(View view);
    }
}
