/*
 * Profile reminder actions: build rows from a contact, save them, or postpone.
 */
package reminders;

import app.feed.Contact;

import presentation.base.RetryableView;

public interface ProfileRemindersPresenter extends RetryableView {

    void onProfileLoaded(Contact profile);

    void saveReminders();

    void remindLater();
}
