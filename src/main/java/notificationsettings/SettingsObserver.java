/*
 * Turns the settings load result into view updates. A response flagged with an error shows the
 * empty state; otherwise its data goes to showSettings. On a stream error, any earlier error is
 * cleared, then the new one is shown when it is an Exception.
 */
package notificationsettings;

import app.provider.ErrorResult;

import app.feed.ResultResponse;

import app.usecase.EmptySubscriber;

public final class SettingsObserver extends EmptySubscriber {
    public final NotificationSettingsPresenterImpl presenter;

    public SettingsObserver(final NotificationSettingsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(final Throwable exception) {
        this.presenter.view.hideError();
        if (exception instanceof Exception) this.presenter.view.showError(new ErrorResult((Exception) exception), false);
    }

    @Override
    public void onNext(final Object notificationSettings) {
        this.presenter.view.hideError();
        if (((ResultResponse) notificationSettings).getHasError()) {
            this.presenter.view.showEmptyState();
        } else this.presenter.view.showSettings(((ResultResponse) notificationSettings).getData());
    }
}
