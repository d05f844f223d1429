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

/**
 * Fills the edit form from a loaded UserProfile. A null profile is only logged, and the form is
 * left untouched.
 */
public class ProfileLoadObserver extends EmptySubscriber {

    public final ProfileEditPresenter view;

    public ProfileLoadObserver(ProfileEditPresenter view) {
        this.view = view;
    }

    @Override
    public void onNext(Object value) {
        UserProfile userProfile = (UserProfile) value;
        ProfileEditPresenter presenter = this.view;
        if (userProfile == null) {
            Logger.debug(ProfileEditPresenter.class.getSimpleName(), "profile received as null");
        } else {
            presenter.view.setUsername(userProfile.getPicture());
            // An isProfilePicture of 0 hides the row. The other fields are still filled.
            if (userProfile.getIsProfilePicture() == 0L) {
                presenter.view.hideRow();
            }
            presenter.view.setFullName(userProfile.getFirstName());
            presenter.view.setAvatarUrl(userProfile.getLastName());
            if (!TextUtils.isEmpty(userProfile.getBirthdate())) {
                // The stored birth date is yyyy-MM-dd, read in the US locale. For example,
                // "1990-04-05" is shown as "04/05/1990".
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                try {
                    // birthDateMillis is assigned only if parsing succeeds. A bad date keeps the
                    // earlier value and leaves the text unset.
                    long millis = presenter.birthDateMillis = format.parse(userProfile.getBirthdate()).getTime();
                    presenter.view.setBirthDateText(DateUtils.formatDate(new Date(millis), "MM/dd/yyyy"));
                } catch (ParseException exception) {
                    Logger.error("Exception", exception.toString());
                }
            }
            presenter.view.setGender(userProfile.getBiography());
            presenter.view.setPhone(userProfile.getWebSiteUrl());
            presenter.view.setEmail(userProfile.getWebSiteUrlImportant());
            // Only the first three tags are shown, one per slot
            List<UserProfile.EmailEntity> tags = userProfile.getEmailEntities();
            if (tags != null) {
                for (int i = 0; i < tags.size(); i++) {
                    // Entries past the third are ignored. Slot zero is set but gets no show call
                    // here.
                    if (i == 2) {
                        presenter.view.setTagTwo(tags.get(i).address);
                        presenter.view.showTagTwo();
                        presenter.view.hideTag();
                    } else if (i == 1) {
                        presenter.view.setTagOne(tags.get(i).address);
                        presenter.view.showTagOne();
                    } else if (i == 0) {
                        presenter.view.setTagZero(tags.get(i).address);
                    }
                }
            }
            // Same slot rule as the tags: at most three, with hideSpecialty called once slot two
            // is filled.
            List<UserProfile.PhoneEntity> specialties = userProfile.getPhoneEntities();
            if (specialties != null) {
                for (int i = 0; i < specialties.size(); i++) {
                    if (i == 2) {
                        presenter.view.setSpecialtyTwo(specialties.get(i).number);
                        presenter.view.showSpecialtyTwo();
                        presenter.view.hideSpecialty();
                    } else if (i == 1) {
                        presenter.view.setSpecialtyOne(specialties.get(i).number);
                        presenter.view.showSpecialtyOne();
                    } else if (i == 0) {
                        presenter.view.setSpecialtyZero(specialties.get(i).number);
                    }
                }
            }
            List<UserProfile.ProfileAddress> addresses = userProfile.getAddresses();
            // Only the first address is used (the mapper keeps its zip code in country and its
            // state id in postalCode). The state id is kept for SelectionObserver to match
            // against option ids.
            if (addresses != null && addresses.size() > 0) {
                UserProfile.ProfileAddress address = addresses.get(0);
                presenter.view.setAddress(address.street);
                presenter.view.setCity(address.city);
                presenter.view.setZip(address.country);
                presenter.stateId = String.valueOf(address.postalCode);
            }
        }
    }
}
