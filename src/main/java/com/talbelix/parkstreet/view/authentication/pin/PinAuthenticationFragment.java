/*
 * One input and a continue button. Each tap reads the field, clears it and rejects any length but
 * four. In unlock mode it then checks the PIN through the host's presenter; in setup mode it runs
 * a two-entry confirmation held in firstEntry before saving. The host must be
 * AuthenticationActivity, since the activity is cast to it.
 */
package com.talbelix.parkstreet.view.authentication.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.authentication.AuthenticationActivity;

/**
 * PIN entry: creating a PIN asks for it twice and saves it; unlocking checks it against the stored one.
 */
public class PinAuthenticationFragment extends Fragment {

    /** The authentication type the lock screen starts with: 1 is the PIN (biometric when allowed). */
    public static final int DEFAULT_INDEX = 1;

    /**
     * The first of the two setup entries, null until it is given. It is kept only in this instance
     * and not in saved state, so a recreated fragment starts the pair again.
     */
    private String firstEntry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pin_authentication, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AuthenticationActivity activity = (AuthenticationActivity) requireActivity();
        TextView title = view.findViewById(R.id.pinTitle);
        EditText input = view.findViewById(R.id.pinInput);
        title.setText(activity.isSetup() ? R.string.pin_create_title : R.string.pin_enter_title);
        view.findViewById(R.id.pinContinue).setOnClickListener(v -> {
            String pin = input.getText().toString();
            input.setText("");
            // Only characters are counted: "123" and "12345" both show pin_too_short and leave the
            // flow where it was.
            if (pin.length() != 4) {
                showError(R.string.pin_too_short);
            } else if (!activity.isSetup()) {
                if (activity.getPresenter().verifyPin(pin)) {
                    // A right PIN takes the same path as a successful fingerprint.
                    activity.getPresenter().onBiometricSuccess();
                } else {
                    showError(R.string.pin_wrong);
                }
            } else if (firstEntry == null) {
                firstEntry = pin;
                title.setText(R.string.pin_confirm_title);
                view.findViewById(R.id.pinError).setVisibility(View.GONE);
            } else if (!firstEntry.equals(pin)) {
                // A mismatch drops the first entry, so both entries must be typed again.
                firstEntry = null;
                title.setText(R.string.pin_create_title);
                showError(R.string.pin_mismatch);
            } else {
                activity.getPresenter().savePin(pin);
                activity.offerFingerprint();
            }
        });
    }

    private void showError(int message) {
        TextView error = requireView().findViewById(R.id.pinError);
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }
}
