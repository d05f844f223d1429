/*
 * Shows a one-button dialog for the LICENSE_SUCCESS and RESALE_CERTIFICATE_UPLOAD_SUCCESS statuses
 * passed in. The layout is inflated and bound in onCreateView, and onStart sizes it to its content
 * over a transparent, non-cancelable window. onViewCreated sets the texts, and the single button
 * dismisses the dialog and then notifies listener.
 */
package com.talbelix.parkstreet.view.customer;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import java.util.Objects;

/**
 * Only a red button and a message are bound, so the user has no second choice.
 */
public class LicenseStatusSuccessPopup extends DialogFragment {

    @BindView(R.id.popupRedButton)
    public Button popupRedButton;
    @BindView(R.id.popupBody)
    public TextView popupBodyMsg;

    public final CustomerFragment.LicenseStatus popupType;

    /**
     * Must be set before the button is pressed, since onClicked calls it without a null check.
     */
    public SuccessCallback                      listener;





    @OnClick({ R.id.popupRedButton })
    public void onClicked(final View view) {
        // Any other id does nothing; for the red button the dialog closes before
        // listener.onSuccess runs.
        if(view.getId() == R.id.popupRedButton) {
            dismiss();
            listener.onSuccess();
        }
    }





    public LicenseStatusSuccessPopup(final CustomerFragment.LicenseStatus status) {
        popupType = status;
    }





    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState
    ) {
        final View view = inflater.inflate(
                R.layout.dialog_license_status_success,
                container,
                false
        );
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            // Changes apply only when the window exists, and with no activity requireNonNull
            // throws first. setCancelable(false) stops back presses and outside touches from
            // closing it.
            if (activity.getWindowManager() != null && dialog.getWindow() != null) {
                dialog.getWindow().setLayout(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                );
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT)
                );
                dialog.setCancelable(false);
            }
        }
    }

    @Override
    public void onViewCreated(
            final View view,
            @Nullable final Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // Both handled statuses label the button with the create-order string; any other status
        // leaves the layout's texts.
        switch(popupType) {
            case LICENSE_SUCCESS:
                popupBodyMsg.setText(Objects.requireNonNull(getContext()).getString(R.string.license_update_success_msg));
                popupRedButton.setText(getContext().getString(R.string.create_order));
                break;

            case RESALE_CERTIFICATE_UPLOAD_SUCCESS:
                popupBodyMsg.setText(Objects.requireNonNull(getContext()).getString(R.string.resale_certificate_upload_success_msg));
                popupRedButton.setText(getContext().getString(R.string.create_order));
                break;
        }
	}




    /**
     * Called once per button press, after dismissal.
     */
    public interface SuccessCallback {
        void onSuccess();
    }
}
