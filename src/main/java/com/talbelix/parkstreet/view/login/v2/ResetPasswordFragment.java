/*
 * A reset-password form. As the user types, the two password fields feed the activity's
 * LoginViewModel; the reset button validates both fields and sends the request through
 * resetPasswordUseCase. onAttach takes the view model from the host; if the host is not a
 * ViewModelHolder it stays null and every handler returns early. Three ResetPasswordObserver
 * instances, tied to the view lifecycle, relay resetPasswordState, loginResultEvent and screen
 * back to the fragment. The token in the request is read from the "token" argument at click time.
 */
package com.talbelix.parkstreet.view.login.v2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.common.ViewUtils;
import app.confirmemail.LoginViewModel;
import app.confirmemail.ResetPasswordObserver;
import app.confirmemail.ResetUiState;
import app.confirmemail.SignOutObserver;
import app.confirmemail.ViewModelHolder;
import app.usecase.ResetPasswordUseCase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reset-password screen that LoginActivity opens for the e-mail link (argument "token"): the new
 * password twice, then reset-password-api; on success the login screen comes back.
 */
public final class ResetPasswordFragment extends BaseViewFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Owned by the activity, so the typed passwords and the reset state outlive this fragment's
     * view.
     */
    public LoginViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ViewModelHolder) {
            viewModel = ((ViewModelHolder) context).getViewModel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        view.findViewById(R.id.resetButton).setOnClickListener(this::onClick);
        view.findViewById(R.id.loginTextView).setOnClickListener(this::onClick);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (viewModel == null) {
            return;
        }
        // Observing with the view lifecycle owner means a re-created view does not stack a second
        // set of observers on the same LiveData.
        viewModel.resetPasswordState.observe(getViewLifecycleOwner(), new ResetPasswordObserver(this, 0));
        viewModel.loginResultEvent.observe(getViewLifecycleOwner(), new ResetPasswordObserver(this, 1));
        viewModel.screen.observe(getViewLifecycleOwner(), new ResetPasswordObserver(this, 2));
        // getView is non-null here because onCreateView returned a view. Each change pushes the
        // field's full current text to the view model, with null standing for no text.
        ViewUtils.addChangeListener((EditText) getView().findViewById(R.id.newPasswordEditText), (text, start, before, count) -> {
            viewModel.onPasswordChanged(text == null ? null : text.toString());
            return kotlin.Unit.INSTANCE;
        });
        ViewUtils.addChangeListener((EditText) getView().findViewById(R.id.retypePasswordEditText), (text, start, before, count) -> {
            viewModel.onConfirmPasswordChanged(text == null ? null : text.toString());
            return kotlin.Unit.INSTANCE;
        });
    }

    public void onClick(View view) {
        dismissProgressDialog();
        if (viewModel == null) {
            return;
        }
        if (view.getId() == R.id.loginTextView) {
            viewModel.resetLoginForm();
            viewModel.showLogin();
            return;
        }
        viewModel.verifyEnabled = true;
        ResetUiState state = viewModel.resetPasswordState.getValue();
        // Joined with &= rather than &&, so the retype field is validated even when the first one
        // fails, and both can show an error together. Each check gets the error text currently
        // held in resetPasswordState, or null before any state exists.
        boolean valid = viewModel.validatePassword(viewModel.password, state == null ? null : state.passwordError);
        valid &= viewModel.validatePassword(viewModel.confirmPassword, state == null ? null : state.reTypePasswordError);
        if (valid) {
            viewModel.showLoading();
            JSONObject request = new JSONObject();
            try {
                // Without arguments the value is null, and JSONObject.put with a null value
                // removes the key, so the request then has no "token" entry.
                request.put("token", getArguments() == null ? null : getArguments().getString("token"));
                request.put("password", viewModel.password);
                request.put("confirm_password", viewModel.confirmPassword);
            } catch (JSONException e) {
                // put throws only for a null key or a non-finite number, and neither can occur
                // here, so the checked exception is rethrown unchecked.
                throw new IllegalStateException(e);
            }
            viewModel.resetPasswordUseCase.executeWith(new SignOutObserver(viewModel), new ResetPasswordUseCase.ResetPasswordParams(request.toString()));
        }
        // Runs after every press of the reset button, whether or not validation passed and a
        // request went out.
        viewModel.refreshResetPassword();
    }
}
