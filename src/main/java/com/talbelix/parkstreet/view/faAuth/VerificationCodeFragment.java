/*
 * Shows the verification code screen: it fills the code field from OTP broadcasts, states where
 * the code was sent, and lets the user confirm the code, resend it or go back. onAttach takes the
 * shared view model from the host. onActivityCreated registers the local OTP receiver, starts an
 * OtpSmsRetriever, sets up the texts and subscribes to the view model's streams, and onDestroyView
 * unregisters the receiver as the pair to that registration. Confirm and resend both go through
 * the view model; resend builds a JSON body from the stored phone number and verification type.
 */
package com.talbelix.parkstreet.view.faAuth;

import auth.AuthSetupViewModel;
import auth.HasViewModel;
import auth.SendAuthCodeCallback;
import auth.VerificationCodeObserver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import flow.FlowHost;

import app.widget.SingleLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import sms.OtpSmsRetriever;

import text.StringReplacer;

import app.common.ViewUtils;

import app.usecase.BaseUseCase;
import app.usecase.ResendCodeUseCase;

public final class VerificationCodeFragment extends BaseViewFragment {

    public static final int REQUEST_CODE = 0;

    public AuthSetupViewModel viewModel;

    /**
     * Copies the "otp" extra into the code field. It then starts a new OtpSmsRetriever while the
     * fragment still has an activity.
     */
    public final BroadcastReceiver otpReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final View view = VerificationCodeFragment.this.getView();
            String otp = intent.getStringExtra("otp");
            ((EditText) (view==null?null:view.findViewById(R.id.verificationCodeEditText))).setText(otp);

            final FragmentActivity activity = VerificationCodeFragment.this.getActivity();
            OtpSmsRetriever otpReader = (activity == null ? null : new OtpSmsRetriever(activity));
            if (otpReader != null) {
                otpReader.start();
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The receiver listens on the app-local broadcast manager for "ACTION_VERIFICATION_CODE".
        // It is registered here each time the view is created and unregistered in onDestroyView.
        final Context context = this.getContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(this.otpReceiver, new IntentFilter("ACTION_VERIFICATION_CODE"));
        }

        // One retriever is started when the screen appears, and the receiver starts another after
        // each delivered code.
        final FragmentActivity activity = this.getActivity();
        OtpSmsRetriever otpReader = activity == null ? null : new OtpSmsRetriever(activity);
        if (otpReader != null) {
            otpReader.start();
        }

        // Cancel is visible under a HasViewModel host and hidden under a FlowHost.
        if (this.getContext() instanceof HasViewModel) {
            ((TextView) this.getView().findViewById(R.id.cancelButton)).setVisibility(View.VISIBLE);
        } else if (this.getContext() instanceof FlowHost) {
            ((TextView) this.getView().findViewById(R.id.cancelButton)).setVisibility(View.GONE);
        }

        // Both branches format the same message resource with two arguments. The first is the
        // channel wording: voice when the type is "call", text otherwise, including when the type
        // is null. The second is the stored phone number, which is null when viewModel is null.
        if (StringReplacer.equals(this.viewModel == null ? null : this.viewModel.verificationType, "call", false, 2)) {
            String sentenceArg1 = this.getString(R.string.voice_message);
            String sentenceArg2=this.viewModel == null ? null : this.viewModel.phoneNumber;
            Object[] sentenceArgs={sentenceArg1,sentenceArg2};
            String sentence = this.getString(R.string.park_street_just_sent_a_text_message_with_a_verification_code,sentenceArgs);

            TextView userServiceInfoTextView = (TextView) this.getView().findViewById(R.id.userServiceInfoTextView);
            userServiceInfoTextView.setText(sentence);

        } else {
            String sentenceArg1 = this.getString(R.string.text_msg);
            String sentenceArg2 = this.viewModel == null ? null : this.viewModel.phoneNumber;
            Object[] sentenceArgs = {sentenceArg1,sentenceArg2};
            String sentence = this.getString(R.string.park_street_just_sent_a_text_message_with_a_verification_code,sentenceArgs);

            TextView userServiceInfoTextView = (TextView) this.getView().findViewById(R.id.userServiceInfoTextView);
            userServiceInfoTextView.setText(sentence);
        }
        // Underline the resend link
        TextView resendTextView = (TextView) this.getView().findViewById(R.id.resendTextView);
        // OR-ing Paint.UNDERLINE_TEXT_FLAG keeps the flags already set.
        resendTextView.setPaintFlags(resendTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The three streams are observed with the view lifecycle owner, so the observers go away
        // with the view. Each one is skipped when viewModel or the stream is null.
        if (this.viewModel != null) {
            final LiveData verificationCodeUiState = this.viewModel.verificationCodeUiState;
            if (verificationCodeUiState != null) {
                verificationCodeUiState.observe(this.getViewLifecycleOwner(), new VerificationCodeObserver(this, 0));
            }
        }
        if (this.viewModel != null) {
            final SingleLiveData exceptionStats = this.viewModel.exceptionStats;
            if (exceptionStats != null) {
                exceptionStats.observe(this.getViewLifecycleOwner(), new VerificationCodeObserver(this, 1));
            }
        }
        if (this.viewModel != null) {
            final LiveData isLoading = this.viewModel.isLoading;
            if (isLoading != null) {
                isLoading.observe(this.getViewLifecycleOwner(), new VerificationCodeObserver(this, 2));
            }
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
        // Cancel on this screen emits Back, where the password and phone screens emit Cancel.
        if (id == R.id.cancelButton) {
            if (this.viewModel != null) {
                this.viewModel.setupEvent.i(AuthExitAction.Back);
            }
        } else if (id == R.id.confirmButton) {
            try {
                // verifyCode gets false under a HasViewModel host and true under a FlowHost; under
                // any other host nothing is verified. A JSONException from verifyCode is printed,
                // and the click ends there.
                if (this.getContext() instanceof HasViewModel) {
                    if (this.viewModel != null) {
                        this.viewModel.verifyCode(((EditText) this.getView()
                                .findViewById(R.id.verificationCodeEditText)).getText().toString(), false);
                    }
                } else if ((this.getContext() instanceof FlowHost) && this.viewModel != null) {
                    this.viewModel.verifyCode(((EditText) this.getView()
                            .findViewById(R.id.verificationCodeEditText)).getText().toString(), true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.resendTextView) {
            // Resend shows loading, then runs the view model's resend use case with a
            // SendAuthCodeCallback on the view model. The body is a string such as
            // {"phone_number":"5551234","verification_type":"sms"}. A null number or type leaves
            // that key out, because JSONObject.put removes the key for a null value.
            if (this.viewModel != null) {
                this.viewModel.showLoading();
                BaseUseCase resendVerificationCodeUseCase = this.viewModel.reSendVerificationCodeUseCase;
                SendAuthCodeCallback sendAuthCodeCallback = new SendAuthCodeCallback(this.viewModel);
                String phoneNumber = this.viewModel.phoneNumber;
                String verificationType = this.viewModel.verificationType;
                JSONObject json = new JSONObject();
                try {
                    json.put("phone_number", phoneNumber);
                    json.put("verification_type", verificationType);
                } catch (JSONException e) {
                    // put throws only for a null name or a non-finite number, and neither can
                    // occur with these literal keys and string values, so the exception is
                    // rethrown unchecked.
                    throw new RuntimeException(e);
                }
                String params = json.toString();
                ResendCodeUseCase.ResendCodeParams resendCodeParams = new ResendCodeUseCase.ResendCodeParams(params);
                resendVerificationCodeUseCase.executeWith(sendAuthCodeCallback,resendCodeParams);
            }
        }
    }

    /**
     * ButterKnife.bind attaches the click listeners from this fragment's binding class to the
     * inflated view.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.fragment_verification_code, viewGroup,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering uses the activity as context while registration used getContext. Both
        // resolve to the same application-wide LocalBroadcastManager.
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(this.otpReceiver);
        }
        super.onDestroyView();
    }
}
