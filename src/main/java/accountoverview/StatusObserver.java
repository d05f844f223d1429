/*
 * Subscriber for a BaseResponse call that sets the presenter's refresh state. A response without
 * errors turns refreshing on, redraws the toggle and schedules the presenter's refreshTask 30000
 * ms (30 s) later. A response with errors shows its message as a toast and turns refreshing off.
 */
package accountoverview;

import app.feed.BaseResponse;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

public class StatusObserver extends EmptySubscriber {
        public final AccountOverviewPresenter presenter;

        public StatusObserver(AccountOverviewPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(Throwable throwable) {
            // Non-Exception throwables leave refreshing and the toggle unchanged.
            if (throwable instanceof Exception) {
                Exception ex = (Exception) throwable;
                this.presenter.view.showError(new ErrorResult(ex), true);
                this.presenter.overviewData.refreshing = false;
                this.presenter.view.updateToggle(this.presenter.overviewData);
            }
        }

        @Override
        public void onSuccess(Object data) {
            BaseResponse response = (BaseResponse) data;
            // Only hasErrors decides the outcome; the message is read only on failure.
            if (!response.isHasErrors()) {
                this.presenter.overviewData.refreshing = true;
                this.presenter.view.updateToggle(this.presenter.overviewData);
                this.presenter.handler.postDelayed(
                        this.presenter.refreshTask,
                        30000L
                );
            } else {
                this.presenter.view.showToast(response.getMessage());
                this.presenter.overviewData.refreshing = false;
                this.presenter.view.updateToggle(this.presenter.overviewData);
            }
        }
    }
