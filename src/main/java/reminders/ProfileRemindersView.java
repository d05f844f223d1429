package reminders;

import android.content.Context;

import java.util.ArrayList;

import presentation.base.BaseView;
import presentation.base.DataView;

/**
 * Screen for the reminder list and its load, save and validation errors.
 */
public interface ProfileRemindersView extends BaseView, DataView<ProfileRemindersPresenter> {
    void setPresenter(ProfileRemindersPresenter presenter);

    Context getViewContext();

    @Override
    default void showData(ProfileRemindersPresenter presenter) {
        setPresenter(presenter);
    }

    void showSaveError();

    void showValidationError();

    void showLoadError();

    void showReminders(ArrayList<Reminder> reminders);
}
