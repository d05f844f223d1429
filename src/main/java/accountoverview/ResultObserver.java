/*
 * Subscriber for the overview load. On success it clears any error and shows the overview. Only
 * then does it start polling through reportRepository with a PollObserver, so polling begins after
 * the data is on screen.
 */
package accountoverview;

import app.feed.AccountOverview;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class ResultObserver extends EmptySubscriber {
    public final AccountOverviewPresenter presenter;

    public ResultObserver(AccountOverviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        // The error and loading views are hidden for every throwable; a new error is shown only
        // for Exceptions.
        this.presenter.view.hideError();
        this.presenter.view.hideLoading();
        if (throwable instanceof Exception) {
            Exception ex = (Exception) throwable;
            this.presenter.view.showError(new ErrorResult(ex), true);
        }
    }

    @Override
    public void onSuccess(Object data) {
        AccountOverview overview = (AccountOverview) data;
        this.presenter.view.hideError();
        AccountOverviewPresenter.showOverview(this.presenter, overview);
        this.presenter.reportRepository.execute(new PollObserver(this.presenter));
    }
}
