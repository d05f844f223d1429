/*
 * Fills the edit form once a profile arrives. It pushes each field into presenter.view and stores
 * birthDateMillis and stateId on the presenter; SelectionObserver later reads that stateId.
 */
package app.profile.edit;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.feed.UserProfile;
import app.usecase.DateUtils;
import app.usecase.EmptySubscriber;
import app.util2.Logger;

import com.talbelix.parkstreet.view.profile.edit.ProfileEditPresenter;

public class ProfileLoadObserver extends EmptySubscriber {

    public final ProfileEditPresenter presenter;

    public ProfileLoadObserver(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object value) {
        UserProfile userProfile = (UserProfile) value;
        // A null profile is only logged, and the form is left untouched.
        if (userProfile == null) {
            Logger.debug(ProfileEditPresenter.class.getSimpleName(), "profile received as null");
        } else {
            presenter.view.setProfilePicture(userProfile.getPicture());
            // An isProfilePicture of 0 hides the row. The other fields are still filled.
            if (userProfile.getIsProfilePicture() == 0L) {
                presenter.view.hideRow();
            }
            presenter.view.setFirstName(userProfile.getFirstName());
            presenter.view.setLastName(userProfile.getLastName());
            // A null or empty birth date is skipped, so birthDateMillis and the date text keep
            // their previous values.
            if (!TextUtils.isEmpty(userProfile.getBirthdate())) {
                // The date is parsed as year-month-day with Locale.US; for example, "1990-04-07"
                // becomes "04/07/1990" for display.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                try {
                    // The chained assignment stores the parsed time on the presenter and also uses
                    // it for the display text; if parse throws, neither happens.
                    long millis = presenter.birthDateMillis = format.parse(userProfile.getBirthdate()).getTime();
                    presenter.view.setBirthDateText(DateUtils.formatDate(new Date(millis), "MM/dd/yyyy"));
                } catch (ParseException exception) {
                    // An unparseable date is only logged; the remaining fields below are still
                    // filled.
                    Logger.error("Exception", exception.toString());
                }
            }
            presenter.view.setBiography(userProfile.getBiography());
            presenter.view.setWebsite(userProfile.getWebSiteUrl());
            presenter.view.setImportantLink(userProfile.getWebSiteUrlImportant());
            // Only the first three emails are shown, one per slot
            List<UserProfile.EmailEntity> emails = userProfile.getEmailEntities();
            if (emails != null) {
                // The loop visits every entry, but only indexes 0 to 2 match a branch, so later
                // addresses are ignored.
                for (int i = 0; i < emails.size(); i++) {
                    // Filling the third slot also hides the add-e-mail control, since all three
                    // slots are now used.
                    if (i == 2) {
                        presenter.view.setThirdEmail(emails.get(i).address);
                        presenter.view.showThirdEmail();
                        presenter.view.hideAddEmail();
                    } else if (i == 1) {
                        presenter.view.setSecondEmail(emails.get(i).address);
                        presenter.view.showSecondEmail();
                    } else if (i == 0) {
                        // The first slot is always visible, so it is only set and never shown
                        // explicitly.
                        presenter.view.setFirstEmail(emails.get(i).address);
                    }
                }
            }
            // Same slot rule as the emails: at most three, with hideAddPhone called once slot two
            // is filled.
            List<UserProfile.PhoneEntity> phones = userProfile.getPhoneEntities();
            if (phones != null) {
                for (int i = 0; i < phones.size(); i++) {
                    if (i == 2) {
                        presenter.view.setThirdPhone(phones.get(i).number);
                        presenter.view.showThirdPhone();
                        presenter.view.hideAddPhone();
                    } else if (i == 1) {
                        presenter.view.setSecondPhone(phones.get(i).number);
                        presenter.view.showSecondPhone();
                    } else if (i == 0) {
                        presenter.view.setFirstPhone(phones.get(i).number);
                    }
                }
            }
            List<UserProfile.ProfileAddress> addresses = userProfile.getAddresses();
            // Only the first address is used (the mapper keeps its zip code in country and its
            // state id in postalCode). The state id is kept for SelectionObserver to match
            // against option ids.
            if (addresses != null && addresses.size() > 0) {
                UserProfile.ProfileAddress address = addresses.get(0);
                presenter.view.setStreet(address.street);
                presenter.view.setCity(address.city);
                presenter.view.setZipCode(address.country);
                presenter.stateId = String.valueOf(address.postalCode);
            }
        }
    }
}
