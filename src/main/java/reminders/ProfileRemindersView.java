package reminders;

import android.content.Context;

import java.util.ArrayList;

import presentation.base.BaseView;
import presentation.base.DataView;

/**
 * Screen for the reminder list, its validation error and the close after a save or a postpone.
 */
public interface ProfileRemindersView extends BaseView, DataView<ProfileRemindersPresenter> {
    void setPresenter(ProfileRemindersPresenter presenter);

    Context getViewContext();

    @Override
    default void showData(ProfileRemindersPresenter presenter) {
        setPresenter(presenter);
    }

    void onRemindersSaved();

    void showValidationError();

    void onReminderPostponed();

    void showReminders(ArrayList<Reminder> reminders);
}
