package app.drawer;

import java.util.Objects;

import app.cache.IntPreferenceWriter;
import app.cache.PreferencesCleaner;
import app.cache.StringPreferenceWriter;
import app.feed.model.LabeledValue;
import app.feed.Metric;
import app.ui.SharedState;
import app.usecase.EmptySubscriber;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerPresenter;

/**
 * Handles a profile result: its fields go into preferences, the drawer view is updated, then
 * profilePicture, firstName and lastName are pushed to the shared store.
 */
public class UserProfileObserver extends EmptySubscriber {
    public final ProfileDrawerPresenter presenter;

    public UserProfileObserver(ProfileDrawerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(final Object o) {
        Metric mUserProfile = (Metric) o;
        presenter.view.hideError();
        PreferencesCleaner preferencesCleaner = presenter.preferences;
        StringPreferenceWriter.put(preferencesCleaner.preferences, "profilePicture", mUserProfile.profilePicture);
        PreferencesCleaner preferences1 = presenter.preferences;
        StringPreferenceWriter.put(preferences1.preferences, "firstName", mUserProfile.firstName);
        PreferencesCleaner preferences2 = presenter.preferences;
        StringPreferenceWriter.put(preferences2.preferences, "lastName", mUserProfile.lastName);
        PreferencesCleaner preferences3 = presenter.preferences;
        // ProfileDrawerPresenter shows the client-selection menu entry only when this value is 1.
        IntPreferenceWriter.put(preferences3.preferences, "pUSer", mUserProfile.count);
        PreferencesCleaner preferences4 = presenter.preferences;
        StringPreferenceWriter.put(preferences4.preferences, "userName", mUserProfile.userName);
        PreferencesCleaner preferences5 = presenter.preferences;
        IntPreferenceWriter.put(preferences5.preferences, "notificationCount", mUserProfile.total);
        presenter.view.showNotificationCount(mUserProfile.rank);
        presenter.view.hideProgress();
        presenter.sessionManager.setUserProperties();
        gf.a_2<LabeledValue> valueHolder = SharedState.store;
        LabeledValue labeled = valueHolder.l();
        String profilePicture = mUserProfile.profilePicture;
        LabeledValue labeledValue = labeled;
        // Returns early when the held value already matches, so c is only called when one of the
        // three fields changes.
        if (Objects.equals(labeledValue.value, mUserProfile.firstName) && Objects.equals(labeledValue.hint, mUserProfile.lastName) && Objects.equals(labeledValue.label, profilePicture)) {
            return;
        }
        // The held object is changed in place and then passed back to c.
        labeledValue.label = mUserProfile.profilePicture;
        labeledValue.value = mUserProfile.firstName;
        labeledValue.hint = mUserProfile.lastName;
        valueHolder.c(labeledValue);
    }
}
