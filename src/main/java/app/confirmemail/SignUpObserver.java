/*
 * Handles the result of a sign-up request and always hides the loading indicator first. A thrown
 * exception becomes an ExceptionStat on loginResultEvent. A failed response that names the "email"
 * field sends an emailRegistered SignUpEvent with the server message to messageEvent. Any other
 * failed response with a non-empty message is wrapped in a GeneralException and sent to
 * loginResultEvent. A failed response without such a message emits nothing. Success sets nextStep
 * to LoginStep.confirmEmail.
 */
package app.confirmemail;

import android.text.TextUtils;

import app.feed.FieldValue;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;
import app.widget.SingleLiveData;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.parkstreet.view.login.v2.EmailRegistrationStatus;
import com.talbelix.parkstreet.view.login.v2.LoginStep;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpObserver extends EmptySubscriber {
    public final LoginViewModel viewModel;

    public SignUpObserver(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "exception");
        LoginViewModel.hideLoading(viewModel);
        // A Throwable that is not an Exception only hides loading.
        if (throwable instanceof Exception)
        {
            viewModel.loginResultEvent.setValue(new ExceptionStat(new ErrorResult((Exception)throwable), false));
        }
    }

    @Override
    public void onNext(Object value)
    {
        FieldValue signUp = (FieldValue)value;
        Intrinsics.checkNotNullParameter(signUp, "signUp");
        LoginViewModel.hideLoading(viewModel);
        SignUpEvent event;
        SingleLiveData<ExceptionStat> liveData;
        ExceptionStat stat;
        if (signUp.getHasError())
        {
            // The match is exact and case-sensitive, and a null field skips this branch.
            if (signUp.getField() != null && signUp.getField().equals("email"))
            {
                SingleLiveData<SignUpEvent> messageEvent = viewModel.messageEvent;
                EmailRegistrationStatus emailregistrationstatus = EmailRegistrationStatus.emailRegistered;
                String message = signUp.getMessage();
                // This branch needs a non-null message; a null message throws here before any
                // event is sent.
                Intrinsics.checkNotNullExpressionValue(message, "signUp.message");
                event = new SignUpEvent(emailregistrationstatus, message);
                messageEvent.setValue(event);
            } else
            if (signUp.getMessage() != null && !TextUtils.isEmpty(signUp.getMessage()))
            {
                liveData = viewModel.loginResultEvent;
                // Wrapping the message in a GeneralException routes it through the same
                // ErrorResult display as thrown errors, with isToast false.
                stat = new ExceptionStat(new ErrorResult(new GeneralException(signUp.getMessage())), false);
                liveData.setValue(stat);
            }
        } else
        {
            viewModel.nextStep.setValue(LoginStep.confirmEmail);
        }
    }
}
