/*
 * Handles the result of loading a University post. The screen's error is hidden first. The detail
 * data then goes to the drop-down; when the response has none, loading is hidden and the
 * response's message is shown as a toast. On failure, loading is hidden and the throwable is shown
 * as an error result.
 */
package galdatix;

import app.feed.DetailResponse2;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

/**
 * Shows the loaded University post, or the error, on the presenter's screen.
 */
public class GaldaTixSubscriber extends EmptySubscriber<DetailResponse2> {
    public final GaldaTixPresenter presenter;

    public GaldaTixSubscriber(GaldaTixPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(DetailResponse2 response) {
        presenter.getView().hideError();
        if (response.getDetailData() != null) {
            presenter.getView().showLoading();
            presenter.getView().showDropDown(response.getDetailData());
        } else {
            presenter.getView().hideLoading();
            presenter.getView().showToast(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.getView().hideError();
        presenter.getView().hideLoading();
        presenter.getView().showError(new ErrorResult((Exception) e), false);
    }
}
