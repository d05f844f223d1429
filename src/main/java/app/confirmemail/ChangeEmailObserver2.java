/*
 * Handles the outcome of an email-change request by writing into LoginViewModel's observable
 * fields. Both callbacks first hide the loading indicator. Failures go to loginResultEvent, while
 * a success clears pendingFlag, updates the email and code fields and moves nextStep to
 * changeEmailSuccess.
 */
package app.confirmemail;

import com.talbelix.parkstreet.view.login.v2.LoginStep;

import app.feed.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public final class ChangeEmailObserver2 extends EmptySubscriber {
    public final LoginViewModel viewModel;

    public ChangeEmailObserver2(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        LoginViewModel.hideLoading(this.viewModel);
        // Throwables that are not Exceptions only hide loading, and nothing is published for them.
        if (!(th instanceof Exception)) {
            return;
        }
        this.viewModel.loginResultEvent.setValue(new ExceptionStat(new ErrorResult((Exception) th), false));
    }

    @Override
    public void onNext(Object value) {
        BaseResponse baseResponse = (BaseResponse) value;
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
        LoginViewModel.hideLoading(this.viewModel);
        // A server-side error becomes a field error on emailState and stops here, so the step does
        // not advance.
        if (baseResponse.getHasError()) {
            LoginViewModel.hideLoading(this.viewModel);
            this.viewModel.emailState.setValue(new ConfirmEmailUiState(new TextFieldError(baseResponse.getHasError(), baseResponse.getMessage())));
            return;
        }
        this.viewModel.pendingFlag.setValue(Boolean.FALSE);
        LoginViewModel loginViewModel = this.viewModel;
        loginViewModel.onEmailChanged(loginViewModel.verificationCode);
        this.viewModel.onVerificationCodeChanged("");
        this.viewModel.nextStep.setValue(LoginStep.changeEmailSuccess);
    }
}
