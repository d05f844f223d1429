/*
 * Receives the result of the password request that SignUpPresenterImpl.submitSignUp starts, and
 * shows it on that presenter's view. On failure it hides any error and shows an ErrorResult when
 * the throwable is an Exception. Any response that arrives is shown as a snackbar with its
 * message, whatever its error flag.
 */
package app.signup;

import app.feed.BaseResponse;
import app.provider.ErrorResult;
import app.usecase.ApiCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpCallback extends ApiCallback {
    public final SignUpPresenterImpl presenter;

    public SignUpCallback(SignUpPresenterImpl signUpPresenterImpl) {
        super();
        this.presenter = signUpPresenterImpl;
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        this.presenter.view.hideError();
        if (th instanceof Exception) {
            this.presenter.view.showError(new ErrorResult((Exception) th), false);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        BaseResponse base = (BaseResponse) obj;
        Intrinsics.checkNotNullParameter(base, "baseResponse");
        this.presenter.view.hideError();
        // The server's message says that the password was changed, or why it was refused.
        this.presenter.view.showSnackbar(base.getMessage());
    }
}
