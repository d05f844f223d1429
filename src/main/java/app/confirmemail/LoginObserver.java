/*
 * Receives a login response or failure for LoginViewModel. Either way the loading indicator is
 * hidden first. Then a failure is published on loginResultEvent, and a response is passed to
 * handleLoginResponse.
 */
package app.confirmemail;

import app.feed.AuthResponse;
import kotlin.jvm.internal.Intrinsics;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public final class LoginObserver extends EmptySubscriber {
    public final LoginViewModel viewModel;

    public LoginObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        LoginViewModel.hideLoading(this.viewModel);
        // Non-Exception throwables stop after hiding loading and publish no result.
        if (!(th instanceof Exception)) {
            return;
        }
        this.viewModel.loginResultEvent.setValue(new ExceptionStat(new ErrorResult((Exception) th), false));
    }

    @Override
    public void onNext(Object value) {
        AuthResponse authResponse = (AuthResponse) value;
        Intrinsics.checkNotNullParameter(authResponse, "login");
        LoginViewModel.hideLoading(this.viewModel);
        // No error check is made here, so handleLoginResponse receives every response.
        LoginViewModel.handleLoginResponse(this.viewModel, authResponse);
    }
}
