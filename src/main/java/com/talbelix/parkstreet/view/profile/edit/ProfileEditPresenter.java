/*
 * Runs the profile edit screen by reading and validating the fields of a ProfileEditDisplay,
 * turning them into a JSON payload and sending it through profileSaver. It also uploads a picked
 * photo through photoUploader and writes the returned URL into the view, SharedState.store and the
 * cached UserProfile. start passes a ProfileLoadObserver and a SelectionObserver, each built
 * around this presenter, to the ExperienceCache profile and list caches and hands them to
 * disposables. stop disposes the three use cases and disposables, so it belongs after start. The
 * birth date and state id are kept in fields between calls and read only when the payload is
 * built.
 */
package com.talbelix.parkstreet.view.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.common.AnalyticsTracker;
import app.common.EmailValidator;
import app.experience.ExperienceCache;
import app.feed.Experience;
import app.feed.NamedOption;
import app.feed.UserProfile;
import app.feed.model.LabeledValue;
import app.profile.edit.ProfileEditDisplay;
import app.profile.edit.ProfileEditView;
import app.profile.edit.ProfileLoadObserver;
import app.profile.edit.SaveObserver;
import app.profile.edit.SelectionObserver;
import app.provider.ErrorResult;
import app.ui.SharedState;
import app.usecase.DateUtils;
import app.usecase.EmptySubscriber;
import app.usecase.FileUploadUseCase;
import app.usecase.ProfileListRequest;
import app.usecase.StringApiRequest;
import app.util2.Logger;
import com.talbelix.parkstreet.navigation.Navigator;
import com.parkstreet.R;
import text.StringUtils;
import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import reactive.core.k_2;
import oe.b_2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Layer between view & model
 */

public class ProfileEditPresenter implements ProfileEditView {

    public final ProfileEditDisplay view;
    public final Navigator navigator;
    public final FileUploadUseCase photoUploader;
    public final StringApiRequest profileSaver;
    public final ProfileListRequest profileLoader;
    public final AnalyticsTracker analytics;
    /**
     * Gets the two observers created in start; stop calls dispose on it together with the use
     * cases.
     */
    public b_2 disposables = new b_2();
    /**
     * Epoch milliseconds of the chosen birth date, set by onDateSelected. 0 means none was chosen,
     * so buildProfileJson then leaves out "birthdate" and showDatePicker opens on the current
     * time.
     */
    public long birthDateMillis;
    /**
     * Set through setStateId. It is sent as "state_id" only when non-empty and the view reports a
     * selected index other than -1.
     */
    public String stateId;

    public ProfileEditPresenter(ProfileEditDisplay view,
                                Navigator navigator,
                                FileUploadUseCase photoUploader,
                                StringApiRequest profileSaver,
                                ProfileListRequest profileLoader,
                                AnalyticsTracker tracker) {
        this.view = view;
        this.navigator = navigator;
        this.photoUploader = photoUploader;
        this.profileSaver = profileSaver;
        this.profileLoader = profileLoader;
        this.analytics = tracker;
    }

    @Override
    public void uploadPhoto(File file) {
        // The loading state goes up before the upload starts; PhotoUploadSubscriber takes it down
        // on both success and error.
        view.showLoading();
        photoUploader.executeWith(new PhotoUploadSubscriber(), //callback for RX
                new FileUploadUseCase.FileUploadParams(file));   // param

    }

    @Override
    public void saveProfile(Context context) {
        boolean validationError = false;
        view.showLocations();
        // Errors from an earlier attempt are hidden first, so only the current failures stay
        // visible.
        view.hideErrors();
        String email = view.getFirstEmail();
        // An empty first email gets the mandatory-field message and a non-empty one the validator
        // rejects gets the invalid-email message; only one of the two is set.
        if (TextUtils.isEmpty(email)) {
            view.setFirstEmailError(context.getResources().getString(R.string.msg_mandatory_field));
            view.showFirstEmailError();
            validationError = true;
        } else if (!EmailValidator.isValid(email)) {
            view.setFirstEmailError(context.getResources().getString(R.string.invalid_email_));
            view.showFirstEmailError();
            validationError = true;
        }

        email = view.getSecondEmail();
        if (!TextUtils.isEmpty(email)) {
            if (!EmailValidator.isValid(email)) {
                view.showSecondEmailError();
                validationError = true;

            }
        }
        email = view.getThirdEmail();
        if (!TextUtils.isEmpty(email)) {
            if (!EmailValidator.isValid(email)) {
                view.showThirdEmailError();
                validationError = true;

            }
        }
        // Only the first phone is required; the second and third phones are not checked here.
        String phone = view.getFirstPhone();
        if (TextUtils.isEmpty(phone)) {
            view.showPhoneError();
            validationError = true;

        }
        if (TextUtils.isEmpty(view.getFirstName())) {
            view.showFirstNameError();
            validationError = true;

        }
        if (TextUtils.isEmpty(view.getLastName())) {
            view.showLastNameError();
            validationError = true;

        }
        if (!validationError) {
            view.showLoading();
            try {
                String jsonPayload = buildProfileJson();
                Logger.debug(ProfileEditPresenter.class.getSimpleName(), "Save profile payload=" + jsonPayload);
                profileSaver.executeWith(new SaveObserver(this), jsonPayload);
            } catch (JSONException ex) {
                Logger.error("Exception", ex.toString());
            }
        }
    }


    /**
     * Wraps one value in a single-key object; note the argument order is value, then key. For
     * example ("555", "phone_number") gives {"phone_number":"555"}.
     */
    public final JSONObject buildContactJson(String value, String key) throws JSONException {
        JSONObject contactJson = new JSONObject();
        contactJson.put(key, value);
        return contactJson;
    }

    /**
     * Reads the current field values from the view and returns the whole payload as a JSON string.
     * Phones and emails become arrays of single-key objects, and one address object goes into a
     * one-element array under the key "addresess".
     */
    public final String buildProfileJson() throws JSONException {
        JSONObject profileJson = new JSONObject();
        profileJson.put("first_name", view.getFirstName());
        profileJson.put("last_name", view.getLastName());
        profileJson.put("biography", view.getBiography());
        profileJson.put("web_site_url", view.getWebsite());
        profileJson.put("web_site_url_important", view.getImportantLink());

        // The birth date is sent as yyyy-MM-dd but shown to the user as MM/dd/yyyy (see
        // onDateSelected).
        if (birthDateMillis != 0) {
            String birthDate = DateUtils.formatDate(new Date(birthDateMillis), "yyyy-MM-dd");
            profileJson.put("birthdate", birthDate);
        }

        //phones
        JSONArray phones = new JSONArray();
        // The first phone is always added; saveProfile has already checked that it is
        // non-empty. The other two are added only when filled in.
        phones.put(buildContactJson(view.getFirstPhone(), "phone_number"));
        if (!TextUtils.isEmpty(view.getSecondPhone())) {
            phones.put(buildContactJson(view.getSecondPhone(), "phone_number"));
        }
        if (!TextUtils.isEmpty(view.getThirdPhone())) {
            phones.put(buildContactJson(view.getThirdPhone(), "phone_number"));
        }
        profileJson.put("phones", phones);

        //Emails
        JSONArray emails = new JSONArray();
        emails.put(buildContactJson(view.getFirstEmail(), "email"));
        if (!TextUtils.isEmpty(view.getSecondEmail())) {
            emails.put(buildContactJson(view.getSecondEmail(), "email"));
        }

        if (!TextUtils.isEmpty(view.getThirdEmail())) {
            emails.put(buildContactJson(view.getThirdEmail(), "email"));
        }
        profileJson.put("emails", emails);

        //addresses
        JSONArray addresses = new JSONArray();
        // A single address object is sent even when street, city and zip code are all empty.
        JSONObject addressObj = new JSONObject();
        addressObj.put("address_one", view.getStreet());
        addressObj.put("city", view.getCity());
        addressObj.put("zip_code", view.getZipCode());
        if (!TextUtils.isEmpty(this.stateId)) {
            if (view.getSelectedIndex() != -1) {
                addressObj.put("state_id", this.stateId);
            }
        }
        addresses.put(addressObj);
        profileJson.put("addresess", addresses);
        return profileJson.toString();
    }


    @Override
    public void showProgress() {
        view.hideRow();
    }

    @Override
    public void deletePicture() {
        // The result of profileLoader goes to ProfileLoadSubscriber, which sets the returned URL
        // as the picture and sets the cached profile's picture flag to 0.
        view.showLoading();
        profileLoader.execute((df.a_2<List<Experience>>) (df.a_2) new ProfileLoadSubscriber());
    }

    @Override
    public void hideAddPhone() {
        view.hideAddPhone();
    }

    @Override
    public void onDateSelected(long birthDate) {
        // The raw milliseconds are kept for the payload while the view gets a formatted string.
        // For example day 5 of month 3 of year Y is shown as 03/05/Y and later sent as Y-03-05.
        this.birthDateMillis = birthDate;
        view.setBirthDateText(DateUtils.formatDate(new Date(birthDate), "MM/dd/yyyy"));
    }

    @Override
    public void showDatePicker() {
        Calendar date = Calendar.getInstance();
        // When no date has been chosen yet, the picker opens on the current time from
        // Calendar.getInstance().
        if (birthDateMillis != 0) {
            date.setTimeInMillis(birthDateMillis);
        }
        view.showBirthDatePicker(date);
    }

    @Override
    public void start() {
        // The profile observer is set up before the selection observer. Both get this presenter
        // and are passed to disposables so that stop can release them.
        ExperienceCache cache = ExperienceCache.instance;
        k_2<UserProfile> profileUpdates = cache.profileCache.i(ne.a_2.a());
        ProfileLoadObserver profileLoadObserver = new ProfileLoadObserver(this);
        profileUpdates.e(profileLoadObserver);
        disposables.a(profileLoadObserver);

        k_2<List<NamedOption>> listUpdates = cache.listCache.i(ne.a_2.a());
        SelectionObserver listLoadObserver = new SelectionObserver(this);
        listUpdates.e(listLoadObserver);
        disposables.a(listLoadObserver);
    }

    @Override
    public void trackScreen(Activity activity, String link) {

        analytics.setPageName("My Profile");
        analytics.logScreenView(activity, "Update");

    }

    @Override
    public void confirmDeletePicture() {
        view.confirmDeletePicture();
    }

    @Override
    public void clearForm() {
        view.showPrivacy();
    }

    @Override
    public void openGallery() {
        view.openGallery(navigator);
    }

    @Override
    public void showPhotoOptions() {
        view.showPhotoSourcePicker();
    }

    @Override
    public void dismissDialog() {
        view.showTerms();
    }


    @Override
    public void openCamera() {
        view.openCamera(navigator);
    }

    @Override
    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    @Override
    public void onPhotoPicked(String photoPath) {

        // A null path shows a toast and stops here, before any File is built.
        if (photoPath == null) {
            Logger.error(ProfileEditPresenter.class.getSimpleName(), "Received null path");
            view.showToast("Photo does not exist");
            return;
        }

        Logger.debug(ProfileEditPresenter.class.getSimpleName(), StringUtils.concat("Photo saved at ", photoPath));
        File avatarFile = new File(photoPath);
        // The existence check only decides whether the info line is logged. The file is passed to
        // the view whether or not it exists.
        if (avatarFile.exists()) {
            Logger.info(ProfileEditPresenter.class.getSimpleName(), "File exist at " + avatarFile.getAbsolutePath());
        }
        view.setAvatarFile(avatarFile);
    }

    /**
     * On success the returned URL becomes the shown picture, the delete option appears, and both
     * the shared label and the cached profile get the URL, with the profile's picture flag set to
     * 1. On error the loading state is hidden and the throwable, cast to Exception, is shown as an
     * ErrorResult.
     */
    private final class PhotoUploadSubscriber extends EmptySubscriber<String> {
        @Override
        public void onSuccess(String url) {
            view.hideLoading();
            view.setProfilePicture(url);
            view.showDeletePicture();
            updateSelectedItem(url);
            updateExperience(url);
        }

        @Override
        public void onError(Throwable throwable) {
            view.hideLoading();
            view.showError(new ErrorResult((Exception) throwable), false);
        }
    }

    /**
     * Works like PhotoUploadSubscriber except that it uses updateExperience1, so the flag becomes
     * 0. It also does not show the delete option and calls showLanguageList at the end.
     */
    private final class ProfileLoadSubscriber extends EmptySubscriber<String> {
        @Override
        public void onSuccess(String url) {
            view.hideLoading();
            view.setProfilePicture(url);
            updateSelectedItem(url);
            updateExperience1(url);
            view.showLanguageList();
        }

        @Override
        public void onError(Throwable throwable) {
            view.hideLoading();
            view.showError(new ErrorResult((Exception) throwable), false);
        }
    }


    /**
     * Takes the object holder.l() returns, puts the URL in its label and passes that same object
     * to holder.c.
     */
    private void updateSelectedItem(String url) {
        gf.a_2<LabeledValue> holder = SharedState.store;
        LabeledValue lv = holder.l();
        lv.label = url;
        holder.c(lv);
    }

    /**
     * Changes the UserProfile from profileCache.l() and hands it back through profileCache.c. A
     * null profile leaves the cache untouched. It differs from updateExperience1 only in the flag
     * it writes: 1 here, 0 there.
     */
    private void updateExperience(String url) {
        ExperienceCache cache = ExperienceCache.instance;
        UserProfile profile = cache.profileCache.l();
        if (profile != null) {
            profile.setPicture(url);
            profile.setIsProfilePicture(1L);
            cache.profileCache.c(profile);
        }
    }

    private void updateExperience1(String url) {
        ExperienceCache cache = ExperienceCache.instance;
        UserProfile profile = cache.profileCache.l();
        if (profile != null) {
            profile.setPicture(url);
            profile.setIsProfilePicture(0L);
            cache.profileCache.c(profile);
        }
    }

    @Override
    public void stop() {
        // The use cases are disposed first, then the observers handed to disposables in start.
        photoUploader.dispose();
        profileSaver.dispose();
        profileLoader.dispose();
        disposables.dispose();
    }
}
