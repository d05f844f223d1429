/*
 * Declares the screen contract for adding or editing an experience: calls that push state options,
 * an experience or a selected position in, getters that read form fields back, and actions for
 * saving, deleting, date picking, keyboard and navigation.
 */
package experience;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.Experience;
import app.feed.NamedOption;
import app.feed.model.ExtendedEntry;
import presentation.base.BaseView;
import presentation.base.DataView;

public interface ExperiencePresenter extends BaseView, DataView<ExperienceView> {
    void setStateOptions(List<NamedOption> list);

    void bindExperience(Experience experience);

    void clearErrors();

    void finishScreen();

    String getCompanyName();

    int getCurrentPosition();

    String getDescription();

    String getEndDate();

    String getLocation();

    String getStartDate();

    String getTitle();

    void hideKeyboard();

    boolean isEditing();

    void navigateToSkills(Navigator navigator, List<ExtendedEntry> list, String text);

    void onDelete();

    void onSave();

    void onSaveSuccess();

    void setCompanyName(String companyName);

    /**
     * Takes a list position, and ExperienceSelectObserver passes the matching index plus one.
     */
    void setSelectedPosition(int position);

    void showDatePicker();

    void showProgress();

    void showCompanyError();

    android.content.Context getViewContext();
}
