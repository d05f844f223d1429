/*
 * Handles the free-user settings load. A result clears any shown error and goes to applySettings.
 * A failure replaces the error with one built from the exception.
 */
package activityfeed;

import app.provider.ErrorResult;

import app.feed.Groups;

import app.usecase.EmptySubscriber;

public final class FreeLoadObserver extends EmptySubscriber {
    public final ActivityFeedSettingsPresenter presenter;

    public FreeLoadObserver(ActivityFeedSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable exception) {
        this.presenter.view.hideError();
        // Throwables that are not Exceptions, such as Errors, only clear the old error.
        if (exception instanceof Exception)
            this.presenter.view.showError(new ErrorResult((Exception) exception), false);
    }

    @Override
    public void onNext(Object value) {
        Groups activityFeedSettings = (Groups) value;

        this.presenter.view.hideError();
        ActivityFeedSettingsPresenter.applySettings(this.presenter, activityFeedSettings);
    }
}
