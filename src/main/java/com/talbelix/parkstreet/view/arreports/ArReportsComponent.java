/*
 * Holds the two dependencies this component exposes: a holder and the app-wide component. The
 * nested builder collects both, checks each for null, and then passes itself to the constructor,
 * which copies the two references.
 */
package com.talbelix.parkstreet.view.arreports;

import galsanex.GalsaNexComponent;
import galsanex.GalsaNexFactory;
import app.galsanex.GalsaNexHolder;
import galsanex.GalsaNexModule;
import app.di.AppComponent;

public final class ArReportsComponent implements GalsaNexComponent {
    public GalsaNexHolder holder;
    public AppComponent appComponent;

    /**
     * Copies both references from the builder without checking them, so the builder's null checks
     * are the only guarantee that they are set.
     */
    public ArReportsComponent(Builder builder, GalsaNexFactory shopEntry) {
        this.holder = builder.holder;
        this.appComponent = builder.appComponent;
    }

    public static final class Builder {
        public GalsaNexHolder holder;
        public AppComponent appComponent;

        public Builder(GalsaNexModule module) {
        }

        /**
         * Both holder and appComponent must be set before build. A missing one throws
         * IllegalStateException with a message naming its class followed by " must be set".
         */
        public GalsaNexComponent build() {
            if (holder == null) {
                throw new IllegalStateException(androidx.fragment.app.a_2.a(GalsaNexHolder.class, new StringBuilder(),
                        " must be set"));
            }
            if (appComponent == null) {
                throw new IllegalStateException(androidx.fragment.app.a_2.a(AppComponent.class, new StringBuilder(),
                        " must be set"));
            }
            // Reached only when both fields are non-null. The holder is checked first, so if both
            // are missing the message names the holder class.
            return new ArReportsComponent(this, null);
        }
    }
}
