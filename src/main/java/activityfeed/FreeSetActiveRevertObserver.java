/*
 * Handles a free-user toggle request and reacts only to failure. It sets the row at position back
 * to !active, the state before the toggle, then shows an error built from the exception. A
 * throwable that is not an Exception only reverts the row.
 */
package activityfeed;

import app.provider.ErrorResult;

import app.feed.BaseResponse;

import app.usecase.EmptySubscriber;

public final class FreeSetActiveRevertObserver extends EmptySubscriber<BaseResponse> {
    public final ActivityFeedSettingsPresenter presenter;
    public final int position;
    public final boolean active;

    public FreeSetActiveRevertObserver(ActivityFeedSettingsPresenter presenter, int position, boolean active) {
        this.presenter = presenter;
        this.position = position;
        this.active = active;
    }

    @Override
    public void onError(Throwable exception) {
        this.presenter.view.setActive(this.position,!this.active);
        if (exception instanceof Exception)
            this.presenter.view.showError(new ErrorResult((Exception)exception), false);
    }
}
