package com.talbelix.parkstreet.view.customer;

import app.customer.ComponentMarker;
import app.customer.CustomerHolder;
import app.customer.CustomerInjector;
import app.customer.ModuleMarker;
import app.di.AppComponent;

/**
 * Holds the module and app component taken from Builder.
 */
public final class CustomerComponent implements CustomerInjector {

    public CustomerHolder      module;
    public AppComponent        dependency;

    public CustomerComponent(final Builder builder, final ComponentMarker marker) {
        module = builder.module;
        dependency = builder.dependency;
    }

    public static final class Builder {   
        public CustomerHolder      module;
        public AppComponent        dependency;

        public Builder(final ModuleMarker marker) {}
        
        /**
         * Both module and dependency must be set. Otherwise this throws IllegalStateException
         * naming the missing type.
         */
        public CustomerInjector build() {
            if (module == null) throw new IllegalStateException(CustomerHolder.class.getCanonicalName() + " must be set");
            if (dependency == null) throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            return new CustomerComponent(this, null);
        }
    }
}
