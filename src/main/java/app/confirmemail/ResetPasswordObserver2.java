/*
 * Reports the result of a reset-password request through LoginViewModel.loginResultEvent, after
 * hiding loading. Failures are logged and published as they are. A response is turned into a
 * GeneralException message, carrying either the server text or the success string resource.
 */
package app.confirmemail;

import com.talbelix.data.exception.GeneralException;
import com.parkstreet.R;

import java.util.Objects;

import app.feed.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import app.util2.Logger;

public final class ResetPasswordObserver2 extends EmptySubscriber {
    public final LoginViewModel viewModel;

    public ResetPasswordObserver2(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        LoginViewModel.hideLoading(this.viewModel);
        if (!(th instanceof Exception)) {
            return;
        }
        // The log line is fixed text and does not include the exception.
        Logger.error("call", "login exception");
        this.viewModel.loginResultEvent.setValue(new ExceptionStat(new ErrorResult((Exception) th), false));
    }

    @Override
    public void onNext(Object value) {
        BaseResponse baseResponse = (BaseResponse) value;
        Intrinsics.checkNotNullParameter(baseResponse, "response");
        LoginViewModel.hideLoading(this.viewModel);
        LoginViewModel loginViewModel = this.viewModel;
        Objects.requireNonNull(loginViewModel);
        // Both branches use the same ExceptionStat shape with false, so the success text reaches
        // the screen by the same path as an error message.
        if (baseResponse.getHasError()) {
            loginViewModel.loginResultEvent.setValue(new ExceptionStat(new ErrorResult(new GeneralException(baseResponse.getMessage())), false));
        } else {
            loginViewModel.loginResultEvent.setValue(new ExceptionStat(new ErrorResult(new GeneralException(loginViewModel.application.getString(R.string.send_reset_password_success_msg))), false));
        }
    }
}
