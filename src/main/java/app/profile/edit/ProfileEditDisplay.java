/*
 * The screen side of profile editing: the getters read what the user typed, the setters fill the
 * form, and the show and hide calls switch errors, optional e-mail and phone slots, loading,
 * pickers and dialogs. ProfileLoadObserver, SaveObserver and SelectionObserver all reach it
 * through presenter.view: loading fills it, saving reads the two name fields back, and the state
 * list is filled and then preselected.
 */
package app.profile.edit;

import com.talbelix.parkstreet.navigation.Navigator;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import app.feed.NamedOption;
import presentation.base.BaseView;

public interface ProfileEditDisplay extends BaseView {

    void showLoading();

    void hideLoading();
    String getFirstPhone();

    String getFirstName();

    String getCity();

    String getSecondPhone();

    String getSecondEmail();

    String getBiography();

    String getThirdEmail();

    String getLastName();

    void openCamera(Navigator navigator);

    void openGallery(Navigator navigator);

    void finishEditing();

    void showFirstEmailError();

    void showFirstNameError();

    void showThirdEmailError();

    void showPhoneError();

    void hideErrors();

    void showLanguageList();

    void setAvatarFile(File file);

    void setLastName(String url);

    String getImportantLink();

    void setProfilePicture(String username);

    void setFirstName(String fullName);

    void setFirstEmailError(String error);

    void showDeletePicture();

    void setBiography(String gender);

    /**
     * SelectionObserver calls this with the received list before it calls setSelectedIndex, so the
     * list is in place when the selection arrives.
     */
    void setStateOptions(List<NamedOption> languageOptions);

    void showBirthDatePicker(Calendar calendar);

    /**
     * ProfileLoadObserver passes the birth date already formatted as MM/dd/yyyy, for example
     * "04/07/1990".
     */
    void setBirthDateText(String date);

    String getThirdPhone();

    String getZipCode();

    String getWebsite();

    String getFirstEmail();

    String getStreet();

    void setWebsite(String phone);

    void setImportantLink(String email);

    /**
     * SelectionObserver passes the matching option's position plus one, so for a match at list
     * position 2 the index is 3.
     */
    void setSelectedIndex(int selectedIndex);

    int getSelectedIndex();

    void showPhotoSourcePicker();

    /**
     * E-mail and phone slots zero, one and two take the first three entries in list order. Slots
     * one and two are shown only when filled.
     */
    void setThirdEmail(String value);

    void setSecondEmail(String value);

    void setFirstEmail(String value);

    void showThirdEmail();

    void showSecondEmail();

    void hideAddEmail();

    void setThirdPhone(String value);

    void setSecondPhone(String value);

    void setFirstPhone(String value);

    void showThirdPhone();

    void showSecondPhone();

    void hideAddPhone();

    void setStreet(String value);

    void setCity(String value);

    void setZipCode(String value);

    void hidePhoneError();

    void showLocations();

    void showLastNameError();

    void confirmDeletePicture();

    void showSecondEmailError();

    void hidePictureProgress();

    void showTerms();

    void showPrivacy();

    void hideRow();
}
