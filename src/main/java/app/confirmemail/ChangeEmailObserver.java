/*
 * Handles the first response of a change-email flow and hides the loading indicator before doing
 * anything else. A thrown exception becomes an ExceptionStat on loginResultEvent. A response
 * flagged as failed pushes a ConfirmEmailUiState holding the server message to emailState. A
 * successful response builds a JSON body and starts changeUserEmailUseCase with a
 * ChangeEmailObserver2, which receives the second request's result.
 */
package app.confirmemail;

import androidx.lifecycle.p_2;

import app.feed.BaseResponse;
import app.provider.ErrorResult;
import app.usecase.ChangeEmailRequest;
import app.usecase.EmptySubscriber;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ChangeEmailObserver extends EmptySubscriber {
    public final LoginViewModel viewModel;

    public ChangeEmailObserver(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "exception");
        LoginViewModel.hideLoading(viewModel);
        // A Throwable that is not an Exception only hides loading and emits no event.
        if (throwable instanceof Exception) {
            viewModel.loginResultEvent.setValue(new ExceptionStat(new ErrorResult((Exception)throwable), false));
        }

    }

    @Override
    public void onNext(Object value)
    {
        BaseResponse baseresponse;
        boolean flag;
        baseresponse = (BaseResponse)value;
        Intrinsics.checkNotNullParameter(baseresponse, "baseResponse");
        LoginViewModel.hideLoading(viewModel);
        flag = baseresponse.getHasError();
        if (flag)
        {
            LoginViewModel.hideLoading(viewModel);
            p_2<ConfirmEmailUiState> emailState = viewModel.emailState;
            // The field error's hasError comes from the response flag, which is true in this
            // branch.
            ConfirmEmailUiState uiState = new ConfirmEmailUiState(new TextFieldError(baseresponse.getHasError(), baseresponse.getMessage()));

            emailState.i(uiState);
        } else
        {
            ChangeEmailObserver2 observer;
            String email;
            String oldEmail;
            observer = new ChangeEmailObserver2(viewModel);
            // The "email" key gets viewModel.verificationCode and "old_email" gets
            // viewModel.email; String.valueOf turns a null field into the text "null".
            email = String.valueOf(viewModel.verificationCode);
            oldEmail = String.valueOf(viewModel.email);
            JSONObject jsonobject;
            try{
                jsonobject = new JSONObject();
                jsonobject.put("email", email);
                jsonobject.put("old_email", oldEmail);
            } catch (Throwable th) {
                // JSONObject.put declares the checked JSONException; rethrow passes it on without
                // wrapping or declaring it.
                throw rethrow(th);
            }

            String requestBody = jsonobject.toString();
            viewModel.changeUserEmailUseCase.executeWith(observer, new ChangeEmailRequest.Args(requestBody));
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> java.lang.RuntimeException rethrow(Throwable throwable) throws T
    {
        throw (T) throwable;
    }
}
