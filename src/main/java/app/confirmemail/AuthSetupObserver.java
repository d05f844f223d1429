/*
 * Handles the result of an auth-setup request for a LoginViewModel. Only a successful response
 * whose page data has offset 0 and limit -1 or 1 sets nextStep to LoginStep.onNewAuthentication.
 * An error signal, a response flagged as failed, missing page data or any other offset and limit
 * all call viewModel.selectClient() instead.
 */
package app.confirmemail;

import app.feed.PagedPayload;
import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.login.v2.LoginStep;

import kotlin.jvm.internal.Intrinsics;

public final class AuthSetupObserver extends EmptySubscriber {
    public final LoginViewModel viewModel;

    public AuthSetupObserver(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "exception");
        viewModel.selectClient();
    }

    @Override
    public void onNext(Object value) {
        PagedPayload pagedpayload = (PagedPayload) value;
        Intrinsics.checkNotNullParameter(pagedpayload, "authSetupStatus");
        if (pagedpayload.getHasError())
        {
            viewModel.selectClient();
        } else
        {
            PagedPayload.PageInfo pageinfo = pagedpayload.getData();
            if (pageinfo != null)
            {
                if (pageinfo.offset == 0)
                {
                    int i = pageinfo.limit;
                    // Example: offset 0 with limit 1 moves to the new-authentication step, while
                    // offset 0 with limit 2 falls through to selectClient below.
                    if (i == -1 || i == 1)
                    {
                        viewModel.nextStep.setValue(LoginStep.onNewAuthentication);
                        // Returning here keeps the selectClient fallback from also running.
                        return;
                    }
                }
                viewModel.selectClient();
            } else
            {
                viewModel.selectClient();
            }
        }
    }
}
