/*
 * Wraps an AddCustomerComponent as an AddCustomerInjector. The Builder collects a ViewHolder and
 * an AppComponent, copies them into AddCustomerComponent's own builder and wraps what it builds.
 * The constructor reads the module and app component back off that component, and
 * getItemQueryUseCase hands each call to buildInteractor.
 */
package com.talbelix.parkstreet.view.customer.addcustomer;

import app.di.AppComponent;
import app.usecase.ItemQueryUseCase;
import app.view.presenter.ViewHolder;
import presenter.AddCustomerInjector;

/**
 * The add-customer component under the name its screens build it by: hands on to
 * AddCustomerComponent, which checks the dependencies and builds the use case.
 */
public final class DaggerAddCustomerComponent implements AddCustomerInjector {
    public final AddCustomerComponent component;
    public final ViewHolder viewHolder;
    public final AppComponent appComponent;

    public DaggerAddCustomerComponent(AddCustomerComponent component) {
        this.component = component;
        this.viewHolder = component.module;
        this.appComponent = component.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public final ItemQueryUseCase getItemQueryUseCase() {
        return component.buildInteractor();
    }

    public static final class Builder {
        public ViewHolder viewHolder;
        public AppComponent appComponent;

        public AddCustomerInjector build() {
            AddCustomerComponent.Builder builder = AddCustomerComponent.builder();
            builder.module = viewHolder;
            builder.appComponent = appComponent;
            // Either field may still be null here; both are passed on as they stand, and the cast
            // assumes build returns an AddCustomerComponent.
            return new DaggerAddCustomerComponent((AddCustomerComponent) builder.build());
        }
    }
}
