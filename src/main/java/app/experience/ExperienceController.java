/*
 * Runs the profile screen: it loads the user profile, the option list and the experience summary,
 * formats address lines, and deletes or saves experiences, updating the screen held in view.
 * loadExperiences recreates the four ExperienceCache fields, then starts both the profile and the
 * list request; profileLoaded and listLoaded let whichever finishes last clear the loading state.
 * A loaded profile triggers loadSummary, which shows the experiences and, unless the summary cache
 * holds a live value, requests the summary through ExperienceListCallback. The caches used here
 * exist only after loadExperiences has run.
 */
package app.experience;

import android.app.Activity;
import android.text.TextUtils;

import com.talbelix.parkstreet.navigation.Navigator;
import com.parkstreet.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.AnalyticsTracker;
import app.common.DialogUtils;
import app.feed.BaseResponse;
import app.feed.Experience;
import app.feed.UserProfile;
import app.feed.model.LabeledValue;
import app.provider.ErrorResult;
import app.ui.SharedState;
import app.usecase.EmptySubscriber;
import app.usecase.ProductTotalRequest;
import app.usecase.ProfileListRequest;
import app.usecase.ProfileRequest;
import app.util2.Logger;

public class ExperienceController implements ExperienceView {

    /**
     * Set false when loadProfile starts and true when the profile arrives; ExperienceLoadCallback
     * reads it to tell whether both loads are done.
     */
    public boolean profileLoaded;
    /**
     * The screen this controller updates; every UI call goes through it.
     */
    public final ExperiencePresenter view;
    public final Navigator navigator;
    /**
     * Fetches the summary list that ExperienceListCallback stores into summaryCache.
     */
    public final ProfileRequest saveLoader;
    public final AnalyticsTracker tracker;
    public final ProfileListRequest listLoader;
    /**
     * Supplies loadSummary with the experiences to display.
     */
    public final ProfileListRequest experienceLoader;
    public final ProductTotalRequest deleteLoader;

    /**
     * Three parameters share the ProfileListRequest type, so swapping listInteractor,
     * loadProfileInteractor and loadExperiencesInteractor still compiles but wires the wrong
     * request to each field.
     */
    public ExperienceController(ExperiencePresenter presenter, Navigator navigator, ProfileListRequest listInteractor, ProfileListRequest loadProfileInteractor, ProfileListRequest loadExperiencesInteractor, ProductTotalRequest deleteExperienceInteractor, ProfileRequest addExperienceInteractor, AnalyticsTracker tracker) {
        this.view = presenter;
        this.navigator = navigator;
        this.profileLoader = loadProfileInteractor;
        this.experienceLoader = loadExperiencesInteractor;
        this.listLoader = listInteractor;
        this.deleteLoader = deleteExperienceInteractor;
        this.saveLoader = addExperienceInteractor;
        this.tracker = tracker;
    }

    @Override
    public void addSecondaryLine(UserProfile.ProfileAddress address, List<String> lines) {
        // TextUtils.isEmpty treats null and "" alike, so an address without a city adds no line;
        // the street, state and country methods follow the same rule.
        if (!TextUtils.isEmpty(address.city)) {
            lines.add(address.city);
        }
    }

    @Override
    public void addPrimaryLine(UserProfile.ProfileAddress address, List<String> lines) {
        if (!TextUtils.isEmpty(address.street)) {
            lines.add(address.street);
        }
    }

    @Override
    public String joinStrings(List<String> array) {
        // Puts ", " between items only: ["Main St", "Springfield"] gives "Main St, Springfield", a
        // single item comes back unchanged, and an empty list gives "".
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < array.size(); i++) {
            result.append(array.get(i));
            if (i != array.size() - 1) {
                result.append(", ");
            }
        }
        return result.toString();
    }

    @Override
    public void showDetails() {
        // Navigates with add set to true; onExperienceSaved uses false for the same navigation.
        view.navigateTo(navigator, true);
    }

    @Override
    public void showDeleteDialog(long experienceId, long externalId, DialogUtils.ResultCallback onPositive) {
        try {
            // Packs both ids under the keys that deleteExperience later reads back from the same
            // object.
            JSONObject experienceJson = new JSONObject();
            experienceJson.put("experience_id", experienceId);
            experienceJson.put("experience_external", externalId);
            // The activity context must be an Activity for the cast; the message, confirm and
            // cancel labels come from resources.
            DialogUtils.showChoice((Activity) view.getActivityContext(), view.getActivityContext().getString(R.string.msg_delete_experience_confirmation), onPositive, experienceJson, view.getActivityContext().getString(R.string.delete), view.getActivityContext().getString(android.R.string.cancel));
        } catch (JSONException e) {
            Logger.error("Exception", e.toString());
        }
    }

    /**
     * Fetches the user profile; started by loadProfile, and through it by loadExperiences.
     */
    public final ProfileListRequest profileLoader;
    /**
     * Set true by ExperienceLoadCallback on success and failure alike, so a failed list request
     * never holds up the join.
     */
    public boolean listLoaded;

    @Override
    public void loadExperiences() {
        // Fresh cache objects each round, created before any request so the callbacks have fields
        // to write to.
        ExperienceCache.instance.profileCache = new gf.a_2<>();
        ExperienceCache.instance.experienceCache = new gf.a_2<>();
        ExperienceCache.instance.summaryCache = new gf.a_2<>();
        ExperienceCache.instance.listCache = new gf.a_2<>();
        loadProfile();
        view.showProgress();
        view.showLoadMore();
        // Reset after loadProfile has reset profileLoaded, so both flags start false for this
        // round.
        listLoaded = false;
        listLoader.execute(new ExperienceLoadCallback(this));
    }

    @Override
    public void trackScreen(Activity activity, String screenName) {
        tracker.setPageName("My Profile");
        tracker.logScreenView(activity, "Summary");
    }

    @Override
    public void onExperienceSaved(Experience result) {
        // A null result is ignored: nothing is cached and no navigation happens.
        if (result != null) {
            ExperienceCache.instance.experienceCache.c(result);
            view.navigateTo(navigator, false);
        }
    }

    @Override
    public void loadSummary() {
        view.showEmpty();
        experienceLoader.execute(new EmptySubscriber() {
            @Override
            public void onFailure(Throwable t1) {
                view.hideProgress();
                view.showError(new ErrorResult(((Exception) t1)), true);
            }

            @Override
            public void onResult(Object result) {
                List<Experience> refItemList = (List<Experience>) result;
                view.hideProgress();
                boolean inProgress = false;

                // The summary is only requested again when the cache holds no live value
                if (ExperienceCache.instance.summaryCache.d.get() != null) {
                    Object value = ExperienceCache.instance.summaryCache.d.get();
                    // A stored value counts as live only when it is non-null and neither RxJava's
                    // completion nor error notification; otherwise a new summary request goes out.
                    if (value != null && !io.reactivex.internal.util.NotificationLite.isComplete(value) && !io.reactivex.internal.util.NotificationLite.isError(value)) {
                        inProgress = true;
                    }
                }

                if (!inProgress) {
                    ProfileRequest.ProfileParams experienceParams = new ProfileRequest.ProfileParams("");
                    saveLoader.executeWith(new ExperienceListCallback(ExperienceController.this), experienceParams);
                }

                // A null or empty list shows the no-experiences state instead.
                if (refItemList != null && !refItemList.isEmpty()) {
                    view.showExperiences(refItemList);
                } else {
                    view.showNoExperiences();
                }
            }
        });
    }

    @Override
    public void loadProfile() {
        view.showProgress();
        view.showLoadMore();
        // Reset here so the join check in ExperienceLoadCallback waits for this round's profile.
        profileLoaded = false;
        profileLoader.execute(new EmptySubscriber() {
            @Override
            public void onFailure(Throwable t1) {
                view.hideError();
                view.showError(new ErrorResult(((Exception) t1)), true);
            }

            @Override
            public void onResult(Object result) {
                UserProfile profileItem = (UserProfile) result;
                profileLoaded = true;
                // Only the second of the two loads to finish clears the loading state; the first
                // just sets its flag.
                if (listLoaded) {
                    view.hideError();
                    view.hideList();
                }

                // A null profile leaves the caches and screen untouched and does not load the
                // summary.
                if (profileItem != null) {
                    ExperienceCache.instance.profileCache.c(profileItem);
                    gf.a_2<LabeledValue> store = SharedState.store;
                    // Fills the shared LabeledValue with first name as value, last name as hint
                    // and picture as label, then hands it back through c.
                    LabeledValue labeledValue = store.l();
                    labeledValue.value = profileItem.getFirstName();
                    labeledValue.hint = profileItem.getLastName();
                    labeledValue.label = profileItem.getPicture();
                    store.c(labeledValue);
                    view.showProfile(profileItem);
                    // The summary loads only after a profile arrives, so a failed profile request
                    // never shows experiences.
                    loadSummary();
                }
            }
        });
    }

    @Override
    public void deleteExperience(Object object) {
        try {
            // Expects the JSONObject built by showDeleteDialog; a missing experience_id or
            // experience_external key raises JSONException, which is logged, and no request is
            // sent.
            JSONObject experienceJson = (JSONObject) object;
            view.showProgress();
            deleteLoader.executeWith(new EmptySubscriber() {
                                         @Override
                                         public void onFailure(Throwable t1) {
                                             view.hideError();
                                             view.hideList();
                                             view.showError(new ErrorResult(((Exception) t1)), false);
                                         }

                                         @Override
                                         public void onResult(Object result) {
                                             BaseResponse baseResponseItem = (BaseResponse) result;
                                             view.hideError();
                                             view.hideList();
                                             if (!baseResponseItem.getHasError()) {
                                                 // Example: with three experiences shown, success
                                                 // asks the screen to confirm removal of this one;
                                                 // with one left, the screen is cleared and the
                                                 // summary reloaded.
                                                 if (view.getExperienceCount() > 1) {
                                                     view.confirmDeleteExperience(object);
                                                 } else {
                                                     view.onExperiencesCleared();
                                                     loadSummary();
                                                 }
                                             } else {
                                                 // A server-side error only shows its message; the
                                                 // list is not refreshed.
                                                 view.showToast(baseResponseItem.getMessage());
                                             }
                                         }
                                     }
                    , new ProductTotalRequest.ProductTotalParams(experienceJson.getLong("experience_id"), experienceJson.getLong("experience_external")));
        } catch (JSONException e) {
            Logger.error("Exception", e.toString());
        }
    }

    @Override
    public void addFooterLine(UserProfile.ProfileAddress address, List<String> lines) {
        if (!TextUtils.isEmpty(address.country)) {
            lines.add(address.country);
        }
    }

    @Override
    public void addNoteLine(UserProfile.ProfileAddress address, List<String> lines) {
        if (!TextUtils.isEmpty(address.state)) {
            lines.add(address.state);
        }
    }

    @Override
    public void destroy() {
        // Releases all five requests before calling b on each of the four caches.
        profileLoader.release();
        experienceLoader.release();
        deleteLoader.release();
        saveLoader.release();
        listLoader.release();
        ExperienceCache.instance.experienceCache.b();
        ExperienceCache.instance.profileCache.b();
        ExperienceCache.instance.summaryCache.b();
        ExperienceCache.instance.listCache.b();
    }
}
