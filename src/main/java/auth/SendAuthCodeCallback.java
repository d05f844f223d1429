/*
 * Subscriber for a code-send request that reports failures the same way as the inline subscriber
 * in sendPhoneVerificationCode. On success it only replaces the view model's verificationSid and
 * posts no step. phoneNumber and verificationType stay untouched, so a later verifyCode sends the
 * new sid with the values stored earlier.
 */
package auth;

import androidx.lifecycle.p_2;

import app.feed.LookupResult;

import app.provider.ErrorResult;

import app.usecase.EmptySubscriber;

public final class SendAuthCodeCallback extends EmptySubscriber {
    public final AuthSetupViewModel viewModel;

    public SendAuthCodeCallback(final AuthSetupViewModel viewModel) {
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
        final LookupResult lookupResult = (LookupResult) o;
        AuthSetupViewModel.hideLoading(this.viewModel);
        // A lookup error goes onto the phone field's error stat with the server message, not onto
        // exceptionStats.
        if (lookupResult.isHasError()) {
            final PhoneNumberUIStat phoneNumberUIStat = this.viewModel.phoneNumberUiState.d();
            if (phoneNumberUIStat != null) {
                phoneNumberUIStat.phoneNumberErrorStat.hasError = true;
            }
            final PhoneNumberUIStat phoneNumberUIStat2 = this.viewModel.phoneNumberUiState.d();
            if (phoneNumberUIStat2 != null) {
                phoneNumberUIStat2.phoneNumberErrorStat.error = lookupResult.getMessage();
            }
            final p_2<PhoneNumberUIStat> phoneNumberUiState = this.viewModel.phoneNumberUiState;
            phoneNumberUiState.i(phoneNumberUiState.d());
        }
        else {
            this.viewModel.verificationSid = lookupResult.getData().sid;
        }
    }
}
