/*
 * Wires the customer screen: a Builder collects a CustomerHolder and an AppComponent, build checks
 * both, and inject gives a CustomerFragment a new CustomerPresenter made from them. Each inject
 * call creates fresh use cases that share the app component's task executor, result provider and
 * catalog API. Every presenter therefore owns its own set and releases it in destroy.
 */
package com.talbelix.parkstreet.view.customer;

import app.customer.ComponentMarker;
import app.customer.CustomerHolder;
import app.customer.CustomerInjector;
import app.customer.ModuleMarker;
import app.di.AppComponent;
import app.feed.listeners.SelectionMapper;
import app.usecase.RefreshSessionUseCase;
import app.usecase.SaveFileUseCase;
import app.usecase.SummaryByTextUseCase;
import app.usecase.UserPasswordRequest;

public final class CustomerComponent implements CustomerInjector {

    /**
     * Copied from the builder at construction; inject passes its presenter field to the new
     * presenter as its view.
     */
    public CustomerHolder      module;
    public AppComponent        appComponent;

    /**
     * build calls this only after both null checks pass, so neither field is null here when built
     * that way.
     */
    public CustomerComponent(final Builder builder, final ComponentMarker marker) {
        module = builder.module;
        appComponent = builder.appComponent;
    }

    /**
     * Starts an empty builder; both setters must be called before build succeeds.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /** The presenter of the fragment, over the customer API of the app component. */
    @Override
    public void inject(final CustomerFragment fragment) {
        // The constructor binds these by position: RefreshSessionUseCase becomes dataLoader,
        // SaveFileUseCase photoUploader, SummaryByTextUseCase summaryLoader and
        // UserPasswordRequest licenseUpdater.
        fragment.presenter = new CustomerPresenter(
                module.presenter,
                new RefreshSessionUseCase(appComponent.getTaskExecutor(), appComponent.getResultProvider(), appComponent.getCatalogApi()),
                new SaveFileUseCase(appComponent.getTaskExecutor(), appComponent.getResultProvider(), appComponent.getCatalogApi()),
                new SummaryByTextUseCase(appComponent.getTaskExecutor(), appComponent.getResultProvider(), appComponent.getCatalogApi()),
                new SelectionMapper(0),
                new UserPasswordRequest(appComponent.getTaskExecutor(), appComponent.getResultProvider(), appComponent.getCatalogApi()),
                appComponent.getPreferencesCleaner(),
                appComponent.getNavigator(),
                appComponent.getAnalyticsTracker());
    }

    public static final class Builder {   
        public CustomerHolder      module;
        public AppComponent        appComponent;

        public Builder(final ModuleMarker marker) {}

        public Builder appComponent(final AppComponent component) {
            appComponent = component;
            return this;
        }

        public Builder customerHolder(final CustomerHolder holder) {
            module = holder;
            return this;
        }
        
        /**
         * Both module and appComponent must be set. Otherwise this throws IllegalStateException
         * naming the missing type.
         */
        public CustomerInjector build() {
            // The holder is checked first, so with both unset the message names CustomerHolder.
            if (module == null) throw new IllegalStateException(CustomerHolder.class.getCanonicalName() + " must be set");
            if (appComponent == null) throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            return new CustomerComponent(this, null);
        }
    }
}
