/*
 * Shows a two-choice dialog whose texts depend on the license status given at construction.
 * onCreateView inflates and binds the layout. onStart sizes the window to its content with a
 * transparent background and blocks cancelling, and onViewCreated fills the message and button
 * labels for the status. A button click dismisses the dialog and then calls confirmCallback.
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
 * Dialog for a license or resale-certificate status that needs a choice. The red button reports
 * onConfirm to confirmCallback and the white button reports onCancel.
 */
public class LicenseStatusPopup extends DialogFragment {

    @BindView(R.id.popupRedButton)
    public Button popupRedButton;
    @BindView(R.id.popupWhiteButton)
    public Button popupWhiteButton;
    @BindView(R.id.popupBody)
    public TextView popupBodyMsg;

    /**
     * Chooses the texts in onViewCreated and stays fixed for the dialog's life.
     */
    public final CustomerFragment.LicenseStatus         popupType;
    /**
     * Must be set before any click, since onClicked calls it without a null check.
     */
    public ConfirmCallback                              confirmCallback;





    @OnClick({
            R.id.popupRedButton,
            R.id.popupWhiteButton
    })
    public void onClicked(final View view) {
        // In both branches the dialog is dismissed before the callback runs; other ids are
        // ignored.
        switch(view.getId()) {
            case R.id.popupRedButton:
                dismiss();
                confirmCallback.onConfirm();
                break;

            case R.id.popupWhiteButton:
                dismiss();
                confirmCallback.onCancel();
                break;
        }
    }





    public LicenseStatusPopup(final CustomerFragment.LicenseStatus status) {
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
                R.layout.dialog_for_license_status,
                container,
                false
        );
        // Binds the annotated fields and the click handler to this view, so onViewCreated can set
        // their texts.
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
            // Window changes apply only when the activity's window manager and the dialog window
            // exist; a missing activity throws first at requireNonNull.
            if (activity.getWindowManager() != null && dialog.getWindow() != null) {
                dialog.getWindow().setLayout(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                );
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT)
                );
                // Back presses and outside touches don't close it, which leaves the two buttons to
                // close it.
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
        // Delinquent and inactive ask yes or no, a pending certificate offers upload or not now,
        // and a failed upload offers yes or not now. Any other status keeps the layout's texts.
        switch(popupType) {
            case DELINQUENT:
                // getContext must be non-null here; the later calls in each case reuse it without
                // a check.
                popupBodyMsg.setText(Objects.requireNonNull(getContext()).getString(R.string.delinquent_popup_msg));
                popupRedButton.setText(getContext().getString(R.string.yes));
                popupWhiteButton.setText(getContext().getString(R.string.no));
                break;


            case INACTIVE:
                popupBodyMsg.setText(Objects.requireNonNull(getContext()).getString(R.string.inactive_popup_msg));
                popupRedButton.setText(getContext().getString(R.string.yes));
                popupWhiteButton.setText(getContext().getString(R.string.no));
                break;

            case RESALE_CERTIFICATE_PENDING:
                popupBodyMsg.setText(Objects.requireNonNull(getContext()).getString(R.string.upload_resale_certi_popup_msg));
                popupRedButton.setText(getContext().getString(R.string.upload_label));
                popupWhiteButton.setText(getContext().getString(R.string.not_now));
                break;

            case RESALE_CERTIFICATE_UPLOAD_FAILURE:
                popupBodyMsg.setText(Objects.requireNonNull(getContext()).getString(R.string.resale_certificate_upload_failed_msg));
                popupRedButton.setText(getContext().getString(R.string.yes));
                popupWhiteButton.setText(getContext().getString(R.string.not_now));
                break;

        }
	}





    /**
     * Both methods run after the dialog has been dismissed.
     */
    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
    }
}
