/*
 * Subscriber that receives a reloaded AccountOverview and passes it to the presenter's
 * showOverview. On failure it shows the error, clears the presenter's refreshing flag and redraws
 * the toggle.
 */
package accountoverview;

import app.feed.AccountOverview;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class DataObserver extends EmptySubscriber {
        public final AccountOverviewPresenter presenter;

        public DataObserver(AccountOverviewPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(Throwable throwable) {
            // Only Exception subclasses are handled; any other Throwable is ignored.
            if (throwable instanceof Exception) {
                Exception ex = (Exception) throwable;
                this.presenter.view.showError(new ErrorResult(ex), true);
                this.presenter.overviewData.refreshing = false;
                this.presenter.view.updateToggle(this.presenter.overviewData);
            }
        }

        @Override
        public void onSuccess(Object data) {
            AccountOverview overview = (AccountOverview) data;
            AccountOverviewPresenter.showOverview(this.presenter, overview);
        }
    }
