/*
 * Shows a dialog fragment confirming that a phone number was verified, with a title chosen by how
 * it was verified. The two-argument constructor stores the method and the number both in fields
 * and in the fragment arguments. onCreateView inflates the layout, binds it with ButterKnife and
 * reads both values back from the arguments to set the title. The OK button dismisses the popup
 * and then notifies the listener if one is set. onStart sizes the window to its content and gives
 * it a transparent background.
 */
package com.talbelix.parkstreet.view.dashboard.freeuserdashboard;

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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.dashboard.EmailConfirmedPopup;
import com.parkstreet.R;

import kotlin.jvm.internal.Intrinsics;

import app.dashboard.EmailConfirmedListener;

public final class FaAuthCompletedPopup extends DialogFragment {
    /**
     * onCreateView refills these from the arguments, so they hold the right values after a
     * recreation too.
     */
    public String verificationMethod, phoneNumber;
    /**
     * This is not kept in the arguments, so it starts null after a recreation.
     */
    public EmailConfirmedPopup.PopupListener listener;

    /** The fragment manager recreates the popup through this one; onCreateView reads both values back from the arguments. */
    public FaAuthCompletedPopup() {
    }

    /**
     * isText selects the title wording and is expected to be "sms" or "call". Both arguments must
     * be non-null or the constructor throws. They are kept in the arguments too, which outlive a recreation.
     */
    public FaAuthCompletedPopup(String isText, String phone) {
        Intrinsics.checkNotNullParameter(isText, "isText");
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.verificationMethod = isText;
        this.phoneNumber=phone;
        Bundle arguments = new Bundle();
        arguments.putString("isText", isText);
        arguments.putString("phone", phone);
        setArguments(arguments);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @OnClick
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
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
        ButterKnife.bind(this, inflate);
        // requireArguments throws IllegalStateException when the popup has no arguments.
        verificationMethod = requireArguments().getString("isText");
        phoneNumber = requireArguments().getString("phone");

        TextView titleView;
        titleView = inflate.findViewById(R.id.popupTitleTextView);
        // For example, with "sms" and a phone number, the title becomes phoneVerifiedText
        // formatted with that number. Any method other than "sms" or "call" leaves the title the
        // layout defines.
        if (Intrinsics.areEqual(verificationMethod ,"sms")) {
            titleView.setText(getString(R.string.phoneVerifiedText,phoneNumber));
        } else  if (Intrinsics.areEqual(verificationMethod,"call")) {
            titleView.setText(getString(R.string.phoneVerifiedVoice,phoneNumber));
        }

        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Activity activity = getActivity();
        // Unlike the email popup, a missing activity skips the styling here rather than throwing.
        if (!(activity == null || dialog == null || activity.getWindowManager() == null)) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
          Window  backgroundWindow = dialog.getWindow();
            if (backgroundWindow != null) {
                backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}
