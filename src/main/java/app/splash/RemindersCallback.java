/*
 * Handles the result of the call that SplashPresenterImpl.loadSessionState starts. When the
 * response has no error and the person's next reminder is negative, the view opens the reminders
 * screen with the contact. In every other case, including failure, the splash flow continues with
 * checkLogin.
 */
package app.splash;

import java.util.Objects;

import app.feed.Contact;
import app.usecase.ApiCallback;

public class RemindersCallback extends ApiCallback {
    public final SplashPresenterImpl presenter;

    public RemindersCallback(SplashPresenterImpl splashPresenterImpl) {
        this.presenter = splashPresenterImpl;
    }

    @Override
    public void onError(Throwable th) {
        this.presenter.checkLogin();
    }

    @Override
    public void onSuccess(Object obj) {
        Contact reminderContact = (Contact) obj;
        SplashPresenterImpl splashPresenter = this.presenter;
        Objects.requireNonNull(splashPresenter);
        // For example, a next reminder of -1.0 opens reminders, while 0.0 or more continues to
        // checkLogin. getPerson must be non-null whenever hasError is false.
        if (!reminderContact.getHasError() && reminderContact.getPerson().getNextReminder() < 0.0) {
            splashPresenter.view.navigateToReminders(reminderContact, splashPresenter.navigator);
        } else {
            this.presenter.checkLogin();
        }
    }
}
