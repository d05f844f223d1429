package com.talbelix.parkstreet.view.customer.addcustomer;

import app.di.AppComponent;
import app.usecase.ItemQueryUseCase;
import app.view.presenter.ViewHolder;
import presenter.AddCustomerInjector;

/**
 * The add-customer component under the name its screens build it by: AddCustomerComponent with
 * the module kept as viewHolder.
 */
public final class DaggerAddCustomerComponent extends AddCustomerComponent {
    public ViewHolder viewHolder;

    public DaggerAddCustomerComponent(AddCustomerComponent.Builder builder) {
        super(builder, null);
        this.viewHolder = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    public final ItemQueryUseCase getItemQueryUseCase() {
        return buildInteractor();
    }

    public static final class Builder {
        public ViewHolder viewHolder;
        public AppComponent appComponent;

        /**
         * Checks both dependencies as AddCustomerComponent.Builder does.
         */
        public AddCustomerInjector build() {
            AddCustomerComponent.Builder builder = AddCustomerComponent.builder();
            builder.module = viewHolder;
            builder.appComponent = appComponent;
            builder.build();
            return new DaggerAddCustomerComponent(builder);
        }
    }
}
