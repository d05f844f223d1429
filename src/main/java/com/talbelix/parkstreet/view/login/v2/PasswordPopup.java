/*
 * A password prompt shown as a dialog. It inflates dialog_password_popup, puts a title above it
 * and adds a Cancel and a Continue button built in code. Continue passes the field's text and the
 * pressed button to listener, and Cancel dismisses the dialog before calling listener.onCancel.
 * Once the activity exists, the dialog registers PasswordPopupObserver instances on LiveData of
 * the host's view model, with itself as lifecycle owner, so they stop when it goes away. title,
 * continueLabel and listener must be set before the view is created; a null title or label falls
 * back to a string resource.
 */
package com.talbelix.parkstreet.view.login.v2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.parkstreet.R;

import app.confirmemail.LoginViewModel;
import app.confirmemail.PasswordPopupObserver;
import app.confirmemail.ViewModelHolder;
import auth.AuthSetupViewModel;
import flow.FlowHost;

/**
 * Asks for the user's password before a protected change (the e-mail on the confirm screen, turning
 * two-step verification off). Continue hands the text to the listener; the host's view model shows
 * the field error and loading here, and on the confirm screen its pending flag closes the popup.
 */
public final class PasswordPopup extends DialogFragment {

    /**
     * Not kept in the arguments, so after the system re-creates the dialog it is null: Continue
     * then does nothing and Cancel only dismisses.
     */
    public PasswordPopupListener listener;
    public String title;
    public String continueLabel;

    public interface PasswordPopupListener {
        void onContinue(String password, View continueButton);

        void onCancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must be a LinearLayout, because the title is inserted at index 0 and the button
        // row is appended after the layout's own children.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.dialog_password_popup, container, false);
        Context context = inflater.getContext();
        TextView titleView = new TextView(context);
        titleView.setText(title == null ? getString(R.string.enter_your_park_street_password_to_confirm_your_identity) : title);
        view.addView(titleView, 0);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setId(R.id.popupCancelButton);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        Button next = new Button(context);
        next.setId(R.id.popupYesButton);
        next.setText(continueLabel == null ? getString(R.string.confirm) : continueLabel);
        next.setOnClickListener(v -> {
            if (listener != null) {
                // The text is read at click time rather than kept in a field, and the dialog stays
                // open here, so closing it after Continue is left to the listener or the
                // observers.
                listener.onContinue(((EditText) view.findViewById(R.id.popupPasswordEditText)).getText().toString(), v);
            }
        });
        buttons.addView(cancel);
        buttons.addView(next);
        view.addView(buttons);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context host = getActivity();
        // The host decides which LiveData is watched: a ViewModelHolder host gives a
        // LoginViewModel, a FlowHost gives an AuthSetupViewModel, and any other host gets no
        // observers.
        if (host instanceof ViewModelHolder) {
            LoginViewModel viewModel = ((ViewModelHolder) host).getViewModel();
            viewModel.emailState.observe(this, new PasswordPopupObserver(this, 0));
            viewModel.pendingFlag.observe(this, new PasswordPopupObserver(this, 1));
            viewModel.isLoading.observe(this, new PasswordPopupObserver(this, 3));
        } else if (host instanceof FlowHost) {
            AuthSetupViewModel viewModel = ((FlowHost) host).getViewModel();
            viewModel.passwordUiState.observe(this, new PasswordPopupObserver(this, 2));
            viewModel.isLoading.observe(this, new PasswordPopupObserver(this, 4));
        }
    }
}
