/*
 * Keeps the shared profile store in step with each profile result without re-emitting unchanged
 * data. The store is written only when the picture, first name or last name differ from its
 * current value.
 */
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
        Metric profile = (Metric) o;
        presenter.view.hideError();
        StringPreferenceWriter.put(presenter.preferences.preferences, "profilePicture", profile.profilePicture);
        StringPreferenceWriter.put(presenter.preferences.preferences, "firstName", profile.firstName);
        StringPreferenceWriter.put(presenter.preferences.preferences, "lastName", profile.lastName);
        // profile.count is saved under pUSer, the key that ProfileDrawerPresenter in this package
        // checks for 1.
        IntPreferenceWriter.put(presenter.preferences.preferences, "pUSer", profile.count);
        StringPreferenceWriter.put(presenter.preferences.preferences, "userName", profile.userName);
        IntPreferenceWriter.put(presenter.preferences.preferences, "notificationCount", profile.total);
        presenter.view.showNotificationCount(profile.rank);
        presenter.view.hideProgress();
        // setUserProperties is called only after all six preference writes.
        presenter.sessionManager.setUserProperties();
        gf.a_2<LabeledValue> valueHolder = SharedState.store;
        LabeledValue labeledValue = valueHolder.l();
        String profilePicture = profile.profilePicture;
        // The comparison pairs value with firstName, hint with lastName and label with
        // profilePicture. Objects.equals treats two nulls as equal. Example: a stored Ann, Lee,
        // null against a profile Ann, Lee, null returns early. A new picture URL instead rewrites
        // all three fields.
        if (Objects.equals(labeledValue.value, profile.firstName) && Objects.equals(labeledValue.hint, profile.lastName) && Objects.equals(labeledValue.label, profilePicture)) {
            return;
        }
        // The object obtained from valueHolder.l() is changed in place and then passed back to
        // valueHolder.c.
        labeledValue.label = profile.profilePicture;
        labeledValue.value = profile.firstName;
        labeledValue.hint = profile.lastName;
        valueHolder.c(labeledValue);
    }
}
