/*
 * Shows a dialog that asks for a license number, with one button that submits a typed number and
 * one that continues without it. onCreateView inflates and binds the views, and onViewCreated puts
 * the given licenseNumber into the body text. onStart sizes the window to its content on a
 * transparent background. Taps on either button reach onClicked, which reports the choice through
 * callback, so callback must be set before the user can tap.
 */
package com.talbelix.parkstreet.view.customer;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import java.util.Objects;

import app.listener.TextInputHelper;
import viewutils.ViewPostRunnable;

public class EnterLicenseNumberPopup extends DialogFragment {

    @BindView(R.id.progressLoad)
    public View progressLoad;

    @BindView(R.id.popupBody)
    public TextView popupBody;

    @BindView(R.id.popupRedButton)
    public Button popupRedButton;

    @BindView(R.id.popupWhiteButton)
    public Button popupWhiteButton;

    @BindView(R.id.enterLicenseNumber)
    public EditText enterLicenseNumber;

    @BindView(R.id.licenseNumberErrorTextView)
    public TextView licenseNumberErrorTextView;

    /**
     * Shown inside the body message; it is not the value the user types.
     */
    public String licenseNumber;
    /**
     * Never set in this class; the caller must assign it before the dialog takes taps.
     */
    public PopupCallback callback;

    public EnterLicenseNumberPopup(String licenseNumber){
        this.licenseNumber = licenseNumber;
    }

    public interface PopupCallback{
        void onClickEnterLicenseNumber(String licenseNumber);

        void onClickContinueWithoutLicenseNumber();
    }

    @OnClick
    public void onClicked(View view){
        EditText editText =
                enterLicenseNumber;
        editText.post(new ViewPostRunnable(editText));
        // Both buttons share this handler, which tells them apart by view id.
        switch (view.getId()){
            case R.id.popupRedButton:
                // The red button submits. Blank or whitespace-only input shows the required error
                // and stops; otherwise the error is hidden, progress shows and the trimmed text
                // goes to the callback. The dialog stays open, so the callback side decides when
                // to dismiss it.
                boolean isValid = true;
                if(TextUtils.isEmpty(enterLicenseNumber.getText().toString().trim())){
                    licenseNumberErrorTextView.setVisibility(View.VISIBLE);
                    licenseNumberErrorTextView.setText(getString(R.string.required));
                    isValid = false;
                }else{
                    licenseNumberErrorTextView.setVisibility(View.GONE);
                }
                if(isValid){
                    progressLoad.setVisibility(View.VISIBLE);
                    callback.onClickEnterLicenseNumber(TextInputHelper.getTrimmedText(enterLicenseNumber));
                }
                break;

            case R.id.popupWhiteButton:
                // The white button dismisses the dialog first, then reports the choice.
                this.dismiss();
                callback.onClickContinueWithoutLicenseNumber();
                break;

                default:
                    break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(
                R.layout.dialog_enter_license_number, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            FragmentActivity activity = getActivity();
            // Throws if the fragment is no longer attached to an activity.
            Objects.requireNonNull(activity);
            if (activity.getWindowManager() != null && dialog.getWindow() != null) {
                // A wrap-content size plus a transparent window background lets the layout's own
                // shape show as the dialog.
                int height = LinearLayout.LayoutParams.WRAP_CONTENT;
                int width = LinearLayout.LayoutParams.WRAP_CONTENT;

                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound popupBody; the number fills the format argument of the
        // message resource.
        popupBody.setText(getString(R.string.enter_license_popup_msg,licenseNumber));
    }
}
