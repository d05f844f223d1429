/*
 * Declares view calls for the experience screen: title, save button state, loading, messages and
 * errors, joining skill names into one string, and opening a date picker.
 */
package experience;

import android.app.Activity;

import java.util.List;

import app.feed.model.ExtendedEntry;
import presentation.base.RetryableView;

public interface ExperienceView extends RetryableView {
    void setTitle(String title);
    void setSaveEnabled(boolean isEnabled);
    void showLoading();
    void hideLoading();
    void showMessage(String errorMessage);
    void showError(String errorMessage);
    String joinSkillNames(List<ExtendedEntry> list);
    void openDatePicker(Activity activity, String tag, boolean isEndDate);
}
