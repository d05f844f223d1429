/*
 * Carries a ViewBinder and the app-wide AppComponent from a Builder into one DrawerComponent
 * object. The fragment fills the Builder's public fields, calls build, and reads the same two
 * fields back from the result to wire its presenter.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

import app.di.AppComponent;
import drawer.DrawerComponent;
import app.drawer.ViewBinder;

public final class ProfileDrawerComponentImpl implements DrawerComponent {
    public ViewBinder profile;

    public AppComponent appComponent;

    public ProfileDrawerComponentImpl(Builder builder) {
        this.profile = builder.profile;

        this.appComponent = builder.appComponent;
    }

    public static final class Builder {
        public ViewBinder profile;
        public AppComponent appComponent;

        public Builder() {
        }

        /**
         * Both fields must be set first. A null one throws IllegalStateException naming that type,
         * and profile is checked before appComponent.
         */
        public DrawerComponent build() {
            if (profile == null) {
                throw new IllegalStateException(ViewBinder.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ProfileDrawerComponentImpl(this);
        }
    }
}
