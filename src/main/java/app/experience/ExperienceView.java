/*
 * Operations the profile screen calls on ExperienceController: formatting address fields and
 * joining them, loading the profile, list and summary, saving and deleting experiences, and
 * analytics. Each add*Line method appends one address field to the caller's list only when
 * non-empty, so callers build the list first and then pass it to joinStrings.
 */
package app.experience;

import android.app.Activity;

import app.common.DialogUtils;
import app.feed.Experience;
import app.feed.UserProfile;

import presentation.base.RetryableView;

import java.util.List;

public interface ExperienceView extends RetryableView {
    void addSecondaryLine(UserProfile.ProfileAddress address, List<String> lines);

    void addPrimaryLine(UserProfile.ProfileAddress address, List<String> lines);

    String joinStrings(List<String> lines);

    void showDetails();

    /**
     * experienceId and externalId travel as experience_id and experience_external in the JSON handed to the callback.
     */
    void showDeleteDialog(long experienceId, long externalId, DialogUtils.ResultCallback callback);

    void loadExperiences();

    void trackScreen(Activity activity, String screenName);

    void onExperienceSaved(Experience experience);

    void loadSummary();

    void loadProfile();

    void deleteExperience(Object jsonObject);

    void addFooterLine(UserProfile.ProfileAddress address, List<String> lines);

    void addNoteLine(UserProfile.ProfileAddress address, List<String> lines);
}
