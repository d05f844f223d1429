/*
 * Handles the response to a code-verification login for LoginViewModel. Failures go to
 * loginResultEvent. An error response is shown as an error on the code field of confirmEmailState,
 * and any other response goes to handleLoginResponse.
 */
package app.confirmemail;

import app.feed.AuthResponse;
import kotlin.jvm.internal.Intrinsics;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public final class LoginSuccessObserver extends EmptySubscriber {
    public final LoginViewModel viewModel;

    public LoginSuccessObserver(LoginViewModel loginViewModel) {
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
        AuthResponse authResponse = (AuthResponse) value;
        Intrinsics.checkNotNullParameter(authResponse, "login");
        LoginViewModel.hideLoading(this.viewModel);
        // The current state object is changed in place, message first and flag second. Each write
        // is skipped when the state is null, yet refreshConfirmEmail is still called.
        if (authResponse.getHasError()) {
            CodeVerificationUiState state = this.viewModel.confirmEmailState.getValue();
            if (state != null) {
                state.codeErrorStat.error = authResponse.getMessage();
            }
            CodeVerificationUiState currentState = this.viewModel.confirmEmailState.getValue();
            if (currentState != null) {
                currentState.codeErrorStat.hasError = authResponse.getHasError();
            }
            this.viewModel.refreshConfirmEmail();
            return;
        }
        LoginViewModel.handleLoginResponse(this.viewModel, authResponse);
    }
}
