package com.talbelix.parkstreet.view.customer.detail.addorder;

import java.util.Objects;

import app.di.AppComponent;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import order.AddOrderComponentAccess;
import order.AddOrderModule;
import app.order.AddOrderViewWrapper;
import order.OrderComponent;
import api.RetailOrderApi;
import app.usecase.RetailOrderCreateRequest;

public final class AddOrderComponent implements OrderComponent {
    public AppComponent parentComponent;
    public AddOrderViewWrapper view;

    /**
     * Only the builder's view and parent component are kept.
     */
    public AddOrderComponent(Builder builder, AddOrderComponentAccess access) {
        this.view = builder.view;
        this.parentComponent = builder.parentComponent;
    }

    /**
     * Each dependency is pulled from the parent component and checked. A null fails here with
     * NullPointerException and the message given, instead of surfacing later inside the request.
     */
    public final RetailOrderCreateRequest createDependencies() {
        TaskExecutor taskExecutor = parentComponent.getTaskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = parentComponent.getResultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        RetailOrderApi retailOrderApi = parentComponent.getRetailOrderApi();
        Objects.requireNonNull(retailOrderApi, "Cannot return null from a non-@Nullable component method");
        return new RetailOrderCreateRequest(taskExecutor, resultProvider, retailOrderApi);
    }

    public static final class Builder {
        public AppComponent parentComponent;

        public AddOrderViewWrapper view;

        public Builder(AddOrderModule addOrderModule) {
        }


        /**
         * Both view and parentComponent must be assigned before build. A missing one throws
         * IllegalStateException naming its class.
         */
        public OrderComponent build() {
            if (view == null) {
                throw new IllegalStateException(AddOrderViewWrapper.class.getCanonicalName() + " must be set");
            }
            if (parentComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AddOrderComponent(this, null);
        }
    }
}
