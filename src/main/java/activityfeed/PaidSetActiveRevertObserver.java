/*
 * Handles a paid-user toggle request and acts only when it fails. The row at position returns to
 * !active, the value it had before the toggle, and an error built from the exception is shown.
 * Throwables that are not Exceptions only revert the row.
 */
package activityfeed;

import app.provider.ErrorResult;

import app.feed.BaseResponse;

import app.usecase.EmptySubscriber;

public final class PaidSetActiveRevertObserver extends EmptySubscriber<BaseResponse> {
    public final ActivityFeedSettingsPresenter presenter;
    public final int position;
    public final boolean active;

    public PaidSetActiveRevertObserver(ActivityFeedSettingsPresenter presenter, int position, boolean active) {
        this.presenter = presenter;
        this.position = position;
        this.active = active;
    }

    @Override
    public void onError(Throwable exception) {
           this.presenter.view.setActive(this.position, !this.active);
           if (exception instanceof Exception)
               this.presenter.view.showError(new ErrorResult((Exception)exception), false);
    }
}
