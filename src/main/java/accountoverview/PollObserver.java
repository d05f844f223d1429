/*
 * Subscriber for a poll result that lists PageRange entries and decides from it how to update the
 * presenter's refresh state. The first range whose start is 2 decides the outcome. An end of 1
 * turns refreshing on and schedules the presenter's refreshTask after 30000 ms. Any other end
 * reloads the overview through DataObserver, but only while refreshing is on. An empty list turns
 * refreshing off, and failures are handled as in DataObserver.
 */
package accountoverview;

import app.feed.PageRange;
import app.provider.ErrorResult;
import app.usecase.EmptySubscriber;

import java.util.List;

public class PollObserver extends EmptySubscriber {
        public final AccountOverviewPresenter presenter;

        public PollObserver(AccountOverviewPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(Throwable throwable) {
            if (throwable instanceof Exception) {
                Exception ex = (Exception) throwable;
                this.presenter.view.showError(new ErrorResult(ex), true);
                this.presenter.overviewData.refreshing = false;
                this.presenter.view.updateToggle(this.presenter.overviewData);
            }
        }

        @Override
        public void onSuccess(Object data) {
            List<PageRange> ranges = (List<PageRange>) data;
            if (!ranges.isEmpty()) {
                for (PageRange range : ranges) {
                    // For example, ranges (1,1) then (2,0) with refreshing on lead to a reload. A
                    // list with no range starting at 2 changes nothing.
                    if (range.start == 2) {
                        if (range.end == 1) {
                            this.presenter.overviewData.refreshing = true;
                            this.presenter.view.updateToggle(this.presenter.overviewData);
                            this.presenter.handler.postDelayed(
                                    this.presenter.refreshTask,
                                    30000L
                            );
                        } else if (this.presenter.overviewData.refreshing) {
                            this.presenter.salesRepository.execute(new DataObserver(this.presenter));
                        }
                        break;
                    }
                }
            } else {
                this.presenter.overviewData.refreshing = false;
                this.presenter.view.updateToggle(this.presenter.overviewData);
            }
        }
    }
