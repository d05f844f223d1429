/*
 * Runs the verification-code step of login, where the user types or receives by SMS a code,
 * confirms it, asks for a resend or contacts support. onActivityCreated registers a local
 * broadcast receiver for the code, starts an OtpSmsRetriever and subscribes observers to the
 * LoginViewModel taken from the host activity. The receiver writes each received code into the
 * field and starts a new retriever; onDestroyView unregisters it. Confirm sends the code, the
 * verification sid and the remember-device flag through loginVerifyCodeUseCase, resend sends the
 * phone number and verification type, and results return through observers and onActivityResult.
 */
package com.talbelix.parkstreet.view.login.v2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.confirmemail.CodeVerificationUiState;
import app.confirmemail.LoginSuccessObserver;
import app.confirmemail.LoginVerificationObserver;
import app.confirmemail.LoginViewModel;
import app.confirmemail.SendCodeObserver;
import app.confirmemail.TextFieldError;
import app.confirmemail.ViewModelHolder;
import app.feed.AuthResponse;
import sms.OtpSmsRetriever;
import app.usecase.DeleteRequest;
import app.usecase.ResendCodeUseCase;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoginVerificationFragment extends BaseViewFragment {

    public static final int NO_REQUEST_CODE = 0;
    /**
     * These codes hold the same values as the matching ones in LoginFragment.
     */
    public final int requestCodeVerify = 1;
    public final int requestCodeRecover = 2;
    public final int requestCodeLinkedIn = 3;
    public final int requestCodeSecurityCheck = 4;

    /**
     * Set in onAttach only when the host context implements ViewModelHolder; otherwise it stays
     * null.
     */
    public LoginViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Context context = getContext();
        if (context != null) {
            // The receiver is registered before the retriever starts, so a code broadcast arriving
            // once the retriever receives a message finds a receiver in place.
            LocalBroadcastManager.getInstance(context)
                    .registerReceiver(otpReceiver,
                            new IntentFilter("ACTION_VERIFICATION_CODE"));
        }

        FragmentActivity activity = getActivity();
        OtpSmsRetriever client
                = (activity == null) ? null : new OtpSmsRetriever(activity);

        // With no attached activity no retriever is created, and the code must then be typed by
        // hand.
        if (client != null) {
            client.start();
        }

        // The observer picks its handling by the index passed with it.
        if (viewModel != null && viewModel.confirmEmailState != null) {
            viewModel.confirmEmailState.observe(getViewLifecycleOwner(), new LoginVerificationObserver(this, 0));
        }

        if (viewModel != null && viewModel.nextStep != null) {
            viewModel.nextStep.observe(getViewLifecycleOwner(), new LoginVerificationObserver(this, 1));
        }

        if (viewModel != null && viewModel.loginResultEvent != null) {
            viewModel.loginResultEvent.observe(getViewLifecycleOwner(), new LoginVerificationObserver(this, 2));
        }
    }

    /**
     * Same request-code handling as LoginFragment, without the Google and Apple branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeVerify) {

            if (resultCode == Activity.RESULT_OK) {

                if (viewModel != null) {
                    viewModel.checkFingerprintAvailable();
                }
            }
        } else if (requestCode == requestCodeRecover) {

            if (viewModel != null) {
                viewModel.onFingerprintChecked();
            }
        } else if (requestCode == requestCodeLinkedIn) {

            if (resultCode == Activity.RESULT_OK) {

                if (viewModel != null) {
                    String token = null;

                    if (data != null) {
                        Bundle bundle = data.getExtras();

                        if (bundle != null) {
                            token = bundle.getString("token");
                        }
                    }
                    viewModel.loginWithLinkedIn(token);
                }
            }
        } else if (requestCode == requestCodeSecurityCheck) {

            if (resultCode == Activity.RESULT_OK) {

                if (viewModel != null) {
                    viewModel.selectClient();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof ViewModelHolder) {
            viewModel = ((ViewModelHolder) context).getViewModel();
        }
    }

    /**
     * No ids are listed here; the confirm, resend and support views are wired to this method in
     * LoginVerificationFragment_ViewBinding.
     */
    @OnClick
    public final void onClick(View view) {
        // The whole handler sits in a try so the checked JSONException declared by JSONObject.put
        // can leave through rethrow without a throws clause.
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            dismissProgressDialog();

            switch(view.getId()) {
                case R.id.confirmButton: {

                    if (viewModel != null) {

                        // Confirming needs the user live data, an AuthResponse in it and its
                        // verification sid; if any is missing the click does nothing.
                        if(viewModel.user != null) {

                            AuthResponse user
                                    = viewModel.user.getValue();

                            if (user != null) {
                                String verificationSid = user.getVerificationSid();

                                if (verificationSid != null) {

                                    LoginViewModel model = viewModel;

                                    if (model != null) {
                                        View view1 = getView();
                                        Editable codeText = ((EditText) (view1 == null ? null
                                                : view1.findViewById(R.id.codeEditText))).getText();
                                        Intrinsics.checkNotNullExpressionValue(codeText, "codeEditText.text");
                                        // The code is trimmed before checking and sending, so "
                                        // 123456 " is sent as "123456".
                                        String verificationCode = StringsKt.trim(codeText).toString();

                                        View view2 = getView();
                                        boolean rememberDevice =
                                                ((CheckBox) (view2 == null ? null
                                                        : view2.findViewById(R.id.rememberThisCheckBox)))
                                        .isChecked();

                                        Intrinsics.checkNotNullParameter(verificationCode, "verificationCode");

                                        CodeVerificationUiState state = model.confirmEmailState.getValue();

                                        TextFieldError codeError = (state != null)
                                                ? state.codeErrorStat : null;

                                        boolean valid = true;

                                        // A code that is empty after trimming sets the
                                        // required-field message and error flag; otherwise the
                                        // flag is cleared, and both paths refresh the state so the
                                        // screen shows the result.
                                        if (StringsKt.trim(verificationCode).toString().length() == 0) {
                                            valid = false;
                                        }

                                        TextFieldError codeErrorStat;
                                        if (!valid) {

                                            codeErrorStat = (codeError != null) ? codeError : null;
                                            if (codeErrorStat != null) {
                                                String errorMessage
                                                        = model.application.getString(R.string.msg_required_field);
                                                codeErrorStat.error = errorMessage;
                                            }

                                            codeErrorStat = (codeError != null) ? codeError : null;

                                            if (codeErrorStat != null) {
                                                codeErrorStat.hasError = true;
                                            }

                                            model.refreshConfirmEmail();
                                        } else {

                                            codeErrorStat = (codeError != null) ? codeError : null;

                                            if (codeErrorStat != null) {
                                                codeErrorStat.hasError = false;
                                            }

                                            model.refreshConfirmEmail();
                                        }

                                        if (valid) {

                                            model.showLoading();

                                            LoginSuccessObserver observer
                                                    = new LoginSuccessObserver(model);
                                            // Request body, for example
                                            // {"verification_code":"123456","verification_sid":"...","remember_device":true};
                                            // remember_device is a JSON boolean from the checkbox.
                                            JSONObject params = new JSONObject();
                                            params.put("verification_code", verificationCode);
                                            params.put("verification_sid", verificationSid);
                                            params.put("remember_device", rememberDevice);
                                            String body = params.toString();

                                            model.loginVerifyCodeUseCase.executeWith(observer, new DeleteRequest.Args(body));
                                        }
                                    }

                                }
                            }
                        }
                    }

                    break;
                }

                case R.id.resendButton: {

                    if (viewModel != null) {

                        // Loading is shown before the request; SendCodeObserver holds the view
                        // model, so the result goes back to it.
                        viewModel.showLoading();

                        SendCodeObserver observer = new SendCodeObserver(viewModel);

                        AuthResponse authResponse = viewModel.user.getValue();
                        String phoneNumber = null;
                        String verificationType = null;

                        if(authResponse != null) {
                            phoneNumber = authResponse.getPhoneNumber();
                        }

                        AuthResponse user = viewModel.user.getValue();

                        if(user != null) {
                            verificationType = user.getFaPreference();
                        }

                        // JSONObject.put with a null value removes the key, so with no user data
                        // the body is sent as {}.
                        JSONObject params = new JSONObject();
                        params.put("phone_number", phoneNumber);
                        params.put("verification_type", verificationType);
                        String body = params.toString();

                        viewModel.reSendVerificationCodeUseCase
                                .executeWith(observer, new ResendCodeUseCase.ResendCodeParams(body));
                    }
                    break;
                }

                case R.id.supportTextView: {

                    if (viewModel != null) {

                        if (viewModel.navigator != null) {
                            // Support opens an external email app through the navigator, and only
                            // when one is set.
                            viewModel.navigator.openEmailExternalApp(
                                    this.getContext());
                        }
                    }

                    break;
                }

            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the checked JSONException from JSONObject.put unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does not check anything and the original throwable
        // is thrown unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater
                .inflate(R.layout.fragment_login_verification, container, false);

        // Binding creates LoginVerificationFragment_ViewBinding, which connects the three
        // clickable views to onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {

        FragmentActivity activity = getActivity();

        if (activity != null) {
            // LocalBroadcastManager.getInstance works on the application context, so this reaches
            // the same manager the receiver was registered with via getContext.
            LocalBroadcastManager.getInstance(activity)
                    .unregisterReceiver(otpReceiver);

        }

        // Unregistering before super.onDestroyView keeps the receiver from writing into a view
        // that is being torn down.
        super.onDestroyView();
    }

    /**
     * Kept as a field so the same instance is passed to both registerReceiver and
     * unregisterReceiver.
     */
    public final BroadcastReceiver otpReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");

            View view = getView();
            EditText codeEditText
                    = (EditText) (view == null ? null : view.findViewById(R.id.codeEditText));
            // The broadcast carries the code in its "otp" extra; if that extra is absent the field
            // is set to empty.
            codeEditText.setText(intent.getStringExtra("otp"));

            FragmentActivity activity = getActivity();
            OtpSmsRetriever client
                    = (activity == null) ? null : new OtpSmsRetriever(activity);

            if (client != null) {
                // A new retriever is started after each received code, as onActivityCreated does
                // once at start, so a later code such as one from a resend can also be delivered.
                client.start();
            }
        }
    };
}
