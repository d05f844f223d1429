package app.chargebacks;

import app.di.AppComponent;

/**
 * Keeps the view reference and app component copied from the builder.
 */
public final class ChargebacksComponent implements ChargebacksComponentApi {

    public ChargebacksViewRef viewRef;
    public AppComponent repository;

    /**
     * The module argument is never read, and build passes null for it.
     */
    public ChargebacksComponent(ChargebacksComponentBuilder builder, ChargebacksModule module) {
        viewRef = builder.viewRef;
        repository = builder.repository;
    }

    public static final class ChargebacksComponentBuilder {

        public ChargebacksViewRef viewRef;
        public AppComponent repository;

        public ChargebacksComponentBuilder(ChargebacksFactory factory) {
        }

        /**
         * Both viewRef and repository must be set before build. A missing one throws
         * IllegalStateException naming its class.
         */
        public ChargebacksComponentApi build() {
            if (viewRef == null) {
                throw new IllegalStateException(ChargebacksViewRef.class.getCanonicalName() + " must be set");
            } else if (repository == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new ChargebacksComponent(this, null);
            }
        }
    }
}
