/*
 * Validates the password and confirmation entered in the view. When every check passes, it sends
 * them as a JSON string through the ChangePasswordRequest use case, and SignUpCallback shows the
 * result. It also fills the user-name field from stored preferences. Each submit first clears old
 * errors, then every failed check marks its own field, so several messages can appear in one pass.
 * destroy disposes the use case.
 */
package app.signup;

import android.content.Context;
import android.text.TextUtils;

import com.parkstreet.R;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.cache.PreferencesCleaner;
import app.usecase.BaseUseCase;
import app.usecase.ChangePasswordRequest;

public final class SignUpPresenterImpl implements SignUpPresenter {
    public final SignUpView view;

    public final ChangePasswordRequest signUpUseCase;

    public final PreferencesCleaner preferences;

    public SignUpPresenterImpl(SignUpView signUpView, ChangePasswordRequest signUpUseCase, PreferencesCleaner preferences) {
        this.view = signUpView;
        this.signUpUseCase = signUpUseCase;
        this.preferences = preferences;
    }

    @Override
    public void destroy() {
        signUpUseCase.dispose();
    }




    public void loadUserName() {
        String userName;
        SignUpView signUpView = this.view;
        // The "" fallback applies when no user name is stored, so setUserName gets an empty string
        // rather than a missing value.
        userName = preferences.preferences.getString("userName", "");
        Intrinsics.checkNotNullExpressionValue(userName, "pref.getValue(Pref.PREF_USER_NAME, \"\")");
        signUpView.setUserName(userName);
    }


    public void submitSignUp(Context context) {
        boolean hasError;
        // Clearing first means only the failures from this submit stay visible.
        this.view.clearErrors();
        String password = this.view.getPassword();
        // hasError starts from the password check, and later checks can only set it to true.
        if (TextUtils.isEmpty(password)) {
            this.view.showPasswordError();
            hasError = true;
        } else {
            hasError = false;
        }
        String confirmPassword = this.view.getConfirmPassword();
        if (TextUtils.isEmpty(confirmPassword)) {
            this.view.showConfirmPasswordError();
            hasError = true;
        }
        // An empty confirmation also shows the "required" text from resources.
        if (TextUtils.isEmpty(confirmPassword)) {
            SignUpView signUpView = this.view;
            String string = context.getResources().getString(R.string.required);
            Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(R.string.required)");
            signUpView.showError(string);
            this.view.showConfirmPasswordError();
            hasError = true;
        }
        // The comparison is exact and case-sensitive, so "abc" against "ABC" shows the mismatch
        // message. equals is called on the password, so getPassword must not return null here.
        if (!password.equals(confirmPassword)) {
            SignUpView signUpView2 = this.view;
            String string2 = context.getResources().getString(R.string.passwords_do_not_match);
            Intrinsics.checkNotNullExpressionValue(string2, "context.resources.getStr…g.passwords_do_not_match)");
            signUpView2.showError(string2);
            this.view.showConfirmPasswordError();
            hasError = true;
        }
        // The request is sent only when no check failed; both values are read from the view again
        // for the request body.
        if (!hasError) {
            this.view.showProgress();
            BaseUseCase useCase = this.signUpUseCase;
            SignUpCallback callback = new SignUpCallback(this);
            String requestPassword = this.view.getPassword();
            String cPass = this.view.getConfirmPassword();

            // Builds an object with "password" and "confirmedPassword" keys. A JSONException is
            // rethrown unchecked and is not reported through the view.
            JSONObject jsonReq = new JSONObject();
            try {
                jsonReq.put("password", requestPassword);
                jsonReq.put("confirmedPassword", cPass);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            Intrinsics.checkNotNullExpressionValue(jsonReq.toString(), "request.toString()");

            // The use case receives the body as a string; its result returns through
            // SignUpCallback.
            useCase.executeWith(callback, new ChangePasswordRequest.Args(jsonReq.toString()));
        }
    }
}
