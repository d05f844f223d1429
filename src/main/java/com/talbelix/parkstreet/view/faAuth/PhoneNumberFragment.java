/*
 * Collects a phone number and a delivery method for a verification code, then asks the shared view
 * model to send the code. The view model comes from the host in onAttach. onActivityCreated
 * adjusts the form for the host type, prefilling the number and method under a FlowHost, and
 * subscribes to the view model's UI state, error and loading streams. Confirm reads a country code
 * asset file and passes it along with the number and method.
 */
package com.talbelix.parkstreet.view.faAuth;

import auth.AuthSetupViewModel;
import auth.HasViewModel;
import auth.PhoneNumberObserver;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.utils.FileUtils;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import flow.FlowHost;

import java.util.Objects;

import app.widget.SingleLiveData;

import app.common.ViewUtils;

public final class PhoneNumberFragment extends BaseViewFragment {
    public static final int REQUEST_CODE = 0;
    public AuthSetupViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Only a HasViewModel host shows cancel. A FlowHost hides it and restores the form from
        // the view model, filling in the saved number (empty text when viewModel is null) and
        // checking one radio button.
        if (getContext() instanceof HasViewModel) {
            ((TextView) getView().findViewById(R.id.cancelButton)).setVisibility(View.VISIBLE);
        } else if (getContext() instanceof FlowHost) {
            ((TextView) getView().findViewById(R.id.cancelButton)).setVisibility(View.GONE);
            ((EditText) getView().findViewById(R.id.phoneNumberEditText)).setText(this.viewModel == null ? null : this.viewModel.phoneNumber);
            // Only the exact value "call" checks the call option; any other value, including a
            // null type, falls back to text message.
            if (Objects.equals(this.viewModel == null ? null : this.viewModel.verificationType, "call")) {
                ((RadioButton) getView().findViewById(R.id.callRadio)).setChecked(true);
            } else {
                ((RadioButton) getView().findViewById(R.id.textMessageRadio)).setChecked(true);
            }
        }
        // Each observer is bound to the view lifecycle owner and is skipped when the view model or
        // the stream is null.
        if (this.viewModel != null) {
            final LiveData phoneNumberUiState =
                    this.viewModel.phoneNumberUiState;
            if (phoneNumberUiState != null)
                phoneNumberUiState.observe(getViewLifecycleOwner(), new PhoneNumberObserver(this, 0));
        }
        if (this.viewModel != null) {
            final SingleLiveData singleLiveData = this.viewModel.exceptionStats;
            if (singleLiveData != null)
                singleLiveData.observe(getViewLifecycleOwner(), new PhoneNumberObserver(this, 1));
        }
        if (this.viewModel != null) {
            final LiveData isLoading = this.viewModel.isLoading;
            if (isLoading != null)
                isLoading.observe(getViewLifecycleOwner(), new PhoneNumberObserver(this, 2));
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof HasViewModel) {
            this.viewModel = ((HasViewModel) context).getViewModel();
        } else if (context instanceof FlowHost) {
            this.viewModel = ((FlowHost) context).getViewModel();
        }
    }

    @OnClick
    public final void onClick(final View view) {
        ViewUtils.disableBriefly(view);
        this.dismissProgressDialog();
        int id = view.getId();
        if (id == R.id.cancelButton) {
            if (this.viewModel != null) {
                this.viewModel.setupEvent.i(AuthExitAction.Cancel);
            }
        } else if (id == R.id.confirmButton) {
            // The country code JSON is read from assets on every confirm, before the method is
            // checked, and is passed whole to the view model.
            final String readAssetFile = FileUtils.readAssetFile(getContext(), "CountryCode.json");
            // The checked radio button picks the method string: textMessageRadio sends "sms" and
            // callRadio sends "call". If neither is checked, nothing is sent.
            if (((RadioGroup) getView().findViewById(R.id.typeRadioGroup)).getCheckedRadioButtonId() == R.id.textMessageRadio) {
                if (this.viewModel != null) {
                    this.viewModel.sendPhoneVerificationCode(((EditText) getView()
                            .findViewById(R.id.phoneNumberEditText)).getText().toString(), "sms", readAssetFile);
                }
            } else if (((RadioGroup) getView().findViewById(R.id.typeRadioGroup)).getCheckedRadioButtonId() == R.id.callRadio && this.viewModel != null) {
                this.viewModel.sendPhoneVerificationCode(((EditText) getView()
                        .findViewById(R.id.phoneNumberEditText)).getText().toString(), "call", readAssetFile);
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.fragment_phone_number, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
