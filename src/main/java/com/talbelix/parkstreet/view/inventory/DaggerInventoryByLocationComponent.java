/*
 * Holds the screen holder and app component that the fragment reads its dependencies from. Callers
 * set both Builder fields and then call build, which will not construct the component while either
 * field is null.
 */
package com.talbelix.parkstreet.view.inventory;

import app.di.AppComponent;
import screens.ScreenComponent;
import app.screens.ScreenHolder;

public final class DaggerInventoryByLocationComponent implements ScreenComponent {
    public ScreenHolder screenHolder;
    public AppComponent appComponent;

    public DaggerInventoryByLocationComponent(Builder builder) {
        screenHolder = builder.screenHolder;
        appComponent = builder.appComponent;
    }

    public static final class Builder {
        public ScreenHolder screenHolder;
        public AppComponent appComponent;

        public Builder() {}

        /**
         * The screen holder is checked first, so when both fields are unset the exception names
         * ScreenHolder. The return type is the interface, so callers cast back to reach the public
         * fields.
         */
        public ScreenComponent build() {
            if (screenHolder == null) {
                throw new IllegalStateException(ScreenHolder.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInventoryByLocationComponent(this);
        }
    }
}
