package app.profile.edit;

import com.talbelix.parkstreet.navigation.Navigator;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import app.feed.NamedOption;
import presentation.base.BaseView;

/**
 * The presenter reads form values through these getters and pushes loaded profile data in through
 * the setters.
 */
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

    void navigateTo(Navigator navigator);

    void navigateBack(Navigator navigator);

    void finishEditing();

    void showBanner();

    void hideBanner();

    void clearErrors();

    void showSaving();

    void refreshList();

    void showLanguageList();

    void setAvatarFile(File file);

    void setAvatarUrl(String url);

    String getImportantLink();

    void setUsername(String username);

    void setFullName(String fullName);

    void setBio(String bio);

    void clearList();

    void setGender(String gender);

    void setLanguageOptions(List<NamedOption> languageOptions);

    void setBirthDate(Calendar calendar);

    void setBirthDateText(String date);

    String getThirdPhone();

    String getZipCode();

    String getWebsite();

    String getFirstEmail();

    String getStreet();

    void setPhone(String phone);

    void setEmail(String email);

    /**
     * SelectionObserver passes the list position plus one, so a match at position 0 selects index
     * 1.
     */
    void setSelectedIndex(int selectedIndex);

    int getSelectedIndex();

    void refreshView();

    /**
     * Tag and specialty slots zero, one and two take the first three entries in list order. Slots
     * one and two are shown only when filled.
     */
    void setTagTwo(String value);

    void setTagOne(String value);

    void setTagZero(String value);

    void showTagTwo();

    void showTagOne();

    /**
     * Called only once a third tag fills slot two.
     */
    void hideTag();

    void setSpecialtyTwo(String value);

    void setSpecialtyOne(String value);

    void setSpecialtyZero(String value);

    void showSpecialtyTwo();

    void showSpecialtyOne();

    void hideSpecialty();

    void setAddress(String value);

    void setCity(String value);

    void setZip(String value);

    void clearPhone();

    void showLocations();

    void showFlag();

    void showSocial();

    void showSubscriptionInfo();

    void showPaymentInfo();

    void showTerms();

    void showPrivacy();

    /**
     * Called when the loaded profile's createdAt is 0.
     */
    void hideRow();
}
