/*
 * A dialog that asks the user to confirm turning off two-step authentication. onCreateView
 * inflates the layout and binds the click handler with ButterKnife. onClick dismisses the dialog
 * and then reports confirm or cancel to the listener field the caller sets. When that field is
 * null, a click only dismisses. onStart sizes the dialog window to wrap its content and clears the
 * window background.
 */
package com.talbelix.parkstreet.view.settings.twoStep;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import kotlin.jvm.internal.Intrinsics;

public final class TurnOffFaAuthPopup extends DialogFragment {

    public TurnOffFaAuthListener listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @OnClick
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Clicks from views other than the two buttons fall through and do nothing.
        switch (view.getId()) {
            case R.id.popupCancelButton:
                // The dialog is dismissed before the callback, so the listener runs with the popup
                // already closing.
                this.dismiss();
                TurnOffFaAuthListener cancelListener = this.listener;
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                }
                break;
            // This is the last case, so no break is needed after the confirm callback.
            case R.id.popupYesButton:
                this.dismiss();
                TurnOffFaAuthListener confirmListener = this.listener;
                if (confirmListener != null) {
                    confirmListener.onConfirmClick();
                }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_turnoff_faauth, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Activity activity = this.getActivity();
            // This throws if the fragment is no longer attached to an activity when it starts.
            Intrinsics.checkNotNull(activity);
            if (activity.getWindowManager() != null) {
                // A value of -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the window shrinks to
                // the size of the inflated layout.
                int width = -2;
                int height = -2;
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(width, height);
                }

                // The window is read again for the background step, each use checked for null
                // separately.
                window = dialog.getWindow();
                if (window != null) {
                    // Transparent background so only the layout's own shape shows
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
        }

    }

    /**
     * Implemented by the caller and stored in listener, and each method is called once per
     * matching button press.
     */
    public interface TurnOffFaAuthListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
