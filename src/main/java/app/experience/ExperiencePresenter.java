/*
 * Screen operations ExperienceController drives: showing the profile, the experiences or empty
 * states, progress and error handling, navigation, the Android context used for dialogs, and the
 * experience count that decides between confirming a deletion and clearing the list.
 */
package app.experience;

import com.talbelix.parkstreet.navigation.Navigator;

import app.feed.Experience;
import app.feed.UserProfile;

import presentation.base.BaseView;
import presentation.base.DataView;

import java.util.List;

public interface ExperiencePresenter extends BaseView, DataView<ExperienceView> {
    void confirmDeleteExperience(Object experienceJson);

    void navigateTo(Navigator navigator, boolean add);

    void showProfile(UserProfile userProfile);

    void navigateToHome(Navigator navigator);

    void hideList();

    void showLoadMore();

    android.content.Context getActivityContext();

    void hideProgress();

    void showEmpty();

    void onExperiencesCleared();

    int getExperienceCount();

    void showNoExperiences();

    void showExperiences(List<Experience> experiences);
}
