/*
 * Handles a sign-out response for LoginViewModel. Loading is hidden in every callback, failures
 * are published on loginResultEvent, and the server message is published in both response
 * branches.
 */
package app.confirmemail;

import com.talbelix.data.exception.GeneralException;

import java.util.Objects;

import app.feed.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public final class SignOutObserver extends EmptySubscriber {
    public final LoginViewModel viewModel;

    public SignOutObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        LoginViewModel.hideLoading(this.viewModel);
        // Non-Exception throwables publish nothing.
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
        LoginViewModel loginViewModel = this.viewModel;
        Objects.requireNonNull(loginViewModel);
        // Only a response without an error also clears the login form and then shows the login
        // screen.
        if (baseResponse.getHasError()) {
            loginViewModel.loginResultEvent.setValue(new ExceptionStat(new ErrorResult(new GeneralException(baseResponse.getMessage())), false));
        } else {
            loginViewModel.loginResultEvent.setValue(new ExceptionStat(new ErrorResult(new GeneralException(baseResponse.getMessage())), false));
            // The message is posted before the form is reset and the login step is shown.
            loginViewModel.resetLoginForm();
            loginViewModel.showLogin();
        }
    }
}
