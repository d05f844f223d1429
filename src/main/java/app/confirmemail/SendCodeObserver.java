/*
 * Waits for a send-code request on behalf of LoginViewModel. A failure that is an Exception is
 * published on loginResultEvent, and both callbacks hide loading.
 */
package app.confirmemail;

import app.feed.LookupResult;
import kotlin.jvm.internal.Intrinsics;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public final class SendCodeObserver extends EmptySubscriber {
    public final LoginViewModel viewModel;

    public SendCodeObserver(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        LoginViewModel.hideLoading(this.viewModel);
        if (!(th instanceof Exception)) {
            return;
        }
        this.viewModel.loginResultEvent.setValue(new ExceptionStat(new ErrorResult((Exception) th), false));
    }

    @Override
    public void onNext(Object value) {
        LookupResult lookupResult = (LookupResult) value;
        Intrinsics.checkNotNullParameter(lookupResult, "authSendCode");
        // The LookupResult is checked for null but its content is not read, so a success only
        // hides loading.
        LoginViewModel.hideLoading(this.viewModel);
    }
}
