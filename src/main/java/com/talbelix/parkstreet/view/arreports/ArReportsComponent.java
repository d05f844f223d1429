package com.talbelix.parkstreet.view.arreports;

import galsanex.GalsaNexComponent;
import galsanex.GalsaNexFactory;
import app.galsanex.GalsaNexHolder;
import galsanex.GalsaNexModule;
import app.di.AppComponent;

public final class ArReportsComponent implements GalsaNexComponent {
    public GalsaNexHolder presenter;
    public AppComponent navigator;

    /**
     * Copies both values from the builder, so later changes to the builder do not reach this
     * component.
     */
    public ArReportsComponent(Builder builder, GalsaNexFactory shopEntry) {
        this.presenter = builder.presenter;
        this.navigator = builder.navigator;
    }

    public static final class Builder {
        public GalsaNexHolder presenter;
        public AppComponent navigator;

        public Builder(GalsaNexModule module) {
        }

        /**
         * Both presenter and navigator must be set before build. A missing one throws
         * IllegalStateException with a message naming its class followed by " must be set".
         */
        public GalsaNexComponent build() {
            if (presenter == null) {
                throw new IllegalStateException(androidx.fragment.app.a_2.a(GalsaNexHolder.class, new StringBuilder(),
                        " must be set"));
            }
            if (navigator == null) {
                throw new IllegalStateException(androidx.fragment.app.a_2.a(AppComponent.class, new StringBuilder(),
                        " must be set"));
            }
            return new ArReportsComponent(this, null);
        }
    }
}
