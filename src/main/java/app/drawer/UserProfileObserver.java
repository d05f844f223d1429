package app.drawer;

import java.util.Objects;

import app.cache.IntPreferenceWriter;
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
        StringPreferenceWriter.put(presenter.preferences.preferences, "profilePicture", mUserProfile.profilePicture);
        StringPreferenceWriter.put(presenter.preferences.preferences, "firstName", mUserProfile.firstName);
        StringPreferenceWriter.put(presenter.preferences.preferences, "lastName", mUserProfile.lastName);
        // ProfileDrawerPresenter shows the client-selection menu entry only when this value is 1.
        IntPreferenceWriter.put(presenter.preferences.preferences, "pUSer", mUserProfile.count);
        StringPreferenceWriter.put(presenter.preferences.preferences, "userName", mUserProfile.userName);
        IntPreferenceWriter.put(presenter.preferences.preferences, "notificationCount", mUserProfile.total);
        presenter.view.showNotificationCount(mUserProfile.rank);
        presenter.view.hideProgress();
        presenter.sessionManager.setUserProperties();
        gf.a_2<LabeledValue> valueHolder = SharedState.store;
        LabeledValue labeledValue = valueHolder.l();
        String profilePicture = mUserProfile.profilePicture;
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
