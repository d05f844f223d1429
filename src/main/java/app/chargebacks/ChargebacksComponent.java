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

    public ChargebacksViewRef viewRef() {
        return viewRef;
    }

    public AppComponent appSettings() {
        return repository;
    }

    public static final class ChargebacksComponentBuilder {

        public ChargebacksViewRef viewRef;
        public AppComponent repository;

        public ChargebacksComponentBuilder(ChargebacksFactory factory) {
        }

        public ChargebacksComponentBuilder() {
        }

        public ChargebacksComponentBuilder appComponent(AppComponent appComponent) {
            repository = appComponent;
            return this;
        }

        public ChargebacksComponentBuilder chargebacksViewRef(ChargebacksViewRef viewRef) {
            this.viewRef = viewRef;
            return this;
        }

        /**
         * Both viewRef and repository must be set before build. A missing one throws
         * IllegalStateException naming its class.
         */
        public ChargebacksComponent build() {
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
