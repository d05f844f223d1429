/*
 * Holds the two dependencies of the chargebacks feature, a ChargebacksViewRef and the
 * AppComponent, and exposes them through the ChargebacksComponentApi accessors.
 * ChargebacksComponentBuilder collects both through chained setters, and build copies them into a
 * new component. Callers must set both before calling build.
 */
package app.chargebacks;

import app.di.AppComponent;

public final class ChargebacksComponent implements ChargebacksComponentApi {

    public ChargebacksViewRef viewRef;
    public AppComponent appComponent;

    /**
     * Copies the view reference and app component from the builder when constructed, so later
     * changes to the builder's fields do not reach this instance.
     */
    public ChargebacksComponent(ChargebacksComponentBuilder builder, ChargebacksModule module) {
        viewRef = builder.viewRef;
        appComponent = builder.appComponent;
    }

    public ChargebacksViewRef viewRef() {
        return viewRef;
    }

    /**
     * Returns the whole AppComponent under the name appSettings.
     */
    public AppComponent appSettings() {
        return appComponent;
    }

    public static final class ChargebacksComponentBuilder {

        public ChargebacksViewRef viewRef;
        public AppComponent appComponent;

        public ChargebacksComponentBuilder(ChargebacksFactory factory) {
        }

        public ChargebacksComponentBuilder() {
        }

        public ChargebacksComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public ChargebacksComponentBuilder chargebacksViewRef(ChargebacksViewRef viewRef) {
            this.viewRef = viewRef;
            return this;
        }

        /**
         * Both viewRef and appComponent must be set before build. A missing one throws
         * IllegalStateException naming its class.
         */
        public ChargebacksComponent build() {
            if (viewRef == null) {
                throw new IllegalStateException(ChargebacksViewRef.class.getCanonicalName() + " must be set");
            } else if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new ChargebacksComponent(this, null);
            }
        }
    }
}
