/*
 * Handles a verification request for LoginViewModel, hiding loading in both callbacks and
 * publishing failures on loginResultEvent.
 */
package app.confirmemail;

import com.talbelix.data.exception.GeneralException;

import app.feed.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public final class VerifyObserver extends EmptySubscriber {
    public final LoginViewModel viewModel;

    public VerifyObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        LoginViewModel.hideLoading(this.viewModel);
        // Non-Exception throwables only hide loading.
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
        // Only an error response is published, and it is the one result here sent with true rather
        // than false. A successful response leaves every field of the view model untouched.
        if (baseResponse.getHasError()) {
            this.viewModel.loginResultEvent.setValue(new ExceptionStat(new ErrorResult(new GeneralException(baseResponse.getMessage())), true));
        }
    }
}
