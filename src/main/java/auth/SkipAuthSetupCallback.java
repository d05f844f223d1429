/*
 * Subscriber for the skip request: it clears loading and reports failures on exceptionStats. On
 * success it posts NotNow to setupEvent, which FaAuthIntroObserver answers by finishing its
 * activity with RESULT_OK.
 */
package auth;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.parkstreet.view.faAuth.AuthExitAction;

import app.feed.BaseResponse;

import app.provider.ErrorResult;

import app.usecase.EmptySubscriber;

public final class SkipAuthSetupCallback extends EmptySubscriber {
    public final AuthSetupViewModel viewModel;

    public SkipAuthSetupCallback(final AuthSetupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(final Throwable exception) {
        AuthSetupViewModel.hideLoading(this.viewModel);
        if (exception instanceof Exception) {
            this.viewModel.exceptionStats.i(new ExceptionStat(new ErrorResult((Exception) exception), false));
        }
    }

    @Override
    public void onNext(final Object o) {
        final BaseResponse baseResponse = (BaseResponse) o;
        AuthSetupViewModel.hideLoading(this.viewModel);
        // Error responses are marked isToast true while thrown exceptions use false, the same
        // split disableTwoFactor makes.
        if (baseResponse.getHasError()) {
            this.viewModel.exceptionStats.i(new ExceptionStat(new ErrorResult(new GeneralException(baseResponse.getMessage())), true));
        }
        else {
            this.viewModel.setupEvent.i(AuthExitAction.NotNow);
        }
    }
}
