/*
 * Receives the result of a login request for a LoginViewModel and hides its loading state on both
 * outcomes. A successful AuthResponse goes to handleLoginResponse, and a failure is wrapped as an
 * ExceptionStat and posted on loginResultEvent.
 */
package app.confirmemail;

import app.feed.AuthResponse;

import app.provider.ErrorResult;

import app.usecase.EmptySubscriber;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRequestCallback extends EmptySubscriber {
    public final LoginViewModel viewModel;

    public LoginRequestCallback(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        LoginViewModel.hideLoading(viewModel);
        // Throwables that are not Exceptions, such as Errors, still hide the loader but post
        // nothing.
        if (th instanceof Exception) {
            // Failures from this request are posted with isToast false.
            viewModel.loginResultEvent.i(new ExceptionStat(new ErrorResult((Exception) th), false));
        }
    }

    @Override
    public void onSuccess(Object object) {
        AuthResponse authResponse = (AuthResponse) object;
        Intrinsics.checkNotNullParameter(authResponse, "response");
        LoginViewModel.hideLoading(viewModel);
        LoginViewModel.handleLoginResponse(viewModel, authResponse);
    }
}
