/*
 * Handles a successful profile fetch for ProfileDrawerPresenter. It stores the profile fields in
 * shared preferences, then updates the drawer's notification badge and progress and refreshes
 * analytics user properties. Next it republishes the shared current-user value if that changed,
 * and finally it shows the menu groups passed in at construction.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

import java.util.List;
import java.util.Objects;

import app.feed.Metric;

import app.usecase.EmptySubscriber;

import app.cache.IntPreferenceWriter;
import app.cache.StringPreferenceWriter;

import app.ui.SharedState;

import app.feed.model.LabeledValue;

import state.ValueHolder;

public class ProfileObserver extends EmptySubscriber<Metric> {

    public final ProfileDrawerPresenter presenter;
    public final List groups;

    public ProfileObserver(ProfileDrawerPresenter presenter, List groups) {
        this.presenter = presenter;
        this.groups = groups;
    }

    @Override
    public void onSuccess(Metric data) {
        presenter.view.hideError();
        // profilePicture, firstName and lastName map to the LabeledValue fields label, value and
        // hint below.
        StringPreferenceWriter.write(presenter.preferences.sharedPreferences, "profilePicture", data.profilePicture);
        StringPreferenceWriter.write(presenter.preferences.sharedPreferences, "firstName", data.firstName);
        StringPreferenceWriter.write(presenter.preferences.sharedPreferences, "lastName", data.lastName);
        // pUSer is read back by redirectFreeUser to decide whether to show the notice.
        IntPreferenceWriter.write(presenter.preferences.sharedPreferences, "pUSer", data.count);
        StringPreferenceWriter.write(presenter.preferences.sharedPreferences, "userName", data.userName);
        IntPreferenceWriter.write(presenter.preferences.sharedPreferences, "notificationCount", data.total);

        // The badge shows data.rank, while notificationCount above is stored from data.total.
        presenter.view.showNotificationCount(data.rank);
        presenter.view.hideProgress();
        presenter.sessionManager.setUserProperties();

        ValueHolder<LabeledValue> user =
                SharedState.store;
        // The stored value is mutated in place, and the result of getValue() is dereferenced
        // directly, so it must not be null.
        LabeledValue currentUser = user.getValue();
        String image = data.profilePicture;
        // Objects.equals tolerates nulls, so a change in any one of the three fields, including to
        // or from null, republishes. Identical data publishes nothing.
        if (!Objects.equals(currentUser.value, data.firstName) || !Objects.equals(currentUser.hint, data.lastName) || !Objects.equals(currentUser.label, image)) {
            currentUser.label = data.profilePicture;
            currentUser.value = data.firstName;
            currentUser.hint = data.lastName;
            user.publish(currentUser);
        }

        // Groups are shown last, after the preferences and the shared user state are updated.
        presenter.view.showSections(groups);
    }

}
