/*
 * Shows a dialog fragment with the email-confirmed layout. Pressing its OK button dismisses the
 * dialog and then notifies the listener, if one has been set. onStart sizes the dialog window to
 * its content and gives the window a transparent background, so only the layout's own drawing
 * shows.
 */
package com.talbelix.parkstreet.view.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

import app.dashboard.EmailConfirmedListener;

public final class EmailConfirmedPopup extends DialogFragment {

    /**
     * The caller assigns this after creation and it is not stored in the arguments, so a fragment
     * that the fragment manager recreates starts with it null.
     */
    public PopupListener listener;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @OnClick
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Clicks from any other view do nothing. The listener must also implement
        // EmailConfirmedListener, because it is cast to that type.
        if (view.getId() == R.id.popupOkButton) {
            dismiss();
            if (listener != null) {
                ((EmailConfirmedListener) listener).onConfirm();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_email_confirmed, viewGroup, false);
        // The binding wires the OK button's clicks to onClick.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is null when the fragment is not shown as a dialog, and then no styling is
        // applied.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Activity activity = getActivity();
            Intrinsics.checkNotNull(activity);
            // Styling is applied only when the activity has a window manager.
            if (activity.getWindowManager() != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                Window backgroundWindow = dialog.getWindow();
                if (backgroundWindow != null) {
                    backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        }
    }



    public interface PopupListener {
    }
}
