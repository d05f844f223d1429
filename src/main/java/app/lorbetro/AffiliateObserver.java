package app.lorbetro;

import com.talbelix.parkstreet.view.mycompany.MyCompanyPresenter;

import app.feed.BaseResponse;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

/**
 * Result of "set as default" on a row of the user's companies: the list is loaded afresh so the
 * new default shows, or the server's message is shown.
 */
public final class AffiliateObserver extends EmptySubscriber<Object> {
    public final MyCompanyPresenter presenter;

    public AffiliateObserver(MyCompanyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object response) {
        BaseResponse baseResponse = (BaseResponse) response;
        presenter.view.hideError();
        if (baseResponse.getHasError()) {
            presenter.view.showSnackbar(baseResponse.getMessage());
        } else {
            presenter.dismissDialog();
        }
    }

    @Override
    public void onError(Throwable exception) {
        presenter.view.hideError();
        if (exception instanceof Exception) {
            presenter.view.showError(new ErrorResult((Exception) exception), false);
        }
    }
}
