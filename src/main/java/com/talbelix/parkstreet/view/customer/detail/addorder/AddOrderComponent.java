/*
 * Holds the app-wide component and the add-order view wrapper, and builds the objects the
 * add-order screen needs from them. A Builder collects both values through chained setters. Its
 * build method refuses to continue unless both are set, after which the constructor copies them
 * into public fields. getPresenter wires a new AddOrderPresenter from the wrapper's view and from
 * services taken from the app component. createDependencies assembles a RetailOrderCreateRequest
 * after checking that each of its three services is non-null.
 */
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
import app.usecase.ClientProductsRequest;
import app.usecase.OrderCreateRequest;
import app.feed.listeners.CategoryMapper;

public final class AddOrderComponent implements OrderComponent {
    public AppComponent appComponent;
    public AddOrderViewWrapper addOrderViewWrapper;

    /**
     * Only the builder's two fields are copied, and build has already ensured that neither is
     * null.
     */
    public AddOrderComponent(Builder builder, AddOrderComponentAccess access) {
        this.addOrderViewWrapper = builder.addOrderViewWrapper;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The order form's presenter: the form's dropdowns and products, the user's companies. */
    public final AddOrderPresenter getPresenter() {
        // Each call returns a new presenter with two new request objects of its own, so two calls
        // give presenters that share no request objects.
        AddOrderPresenter presenter = new AddOrderPresenter(addOrderViewWrapper.addOrderView,
                new OrderCreateRequest(appComponent.getTaskExecutor(), appComponent.getResultProvider(), appComponent.getRetailOrderApi(), appComponent.getColaApi()),
                new ClientProductsRequest(appComponent.getTaskExecutor(), appComponent.getResultProvider(), appComponent.getRetailOrderApi()),
                new CategoryMapper(0),
                appComponent.getNavigator(),
                appComponent.getAnalyticsTracker(),
                appComponent.getPreferencesCleaner());
        // buildOrderJson reads the order type's name from it
        presenter.context = appComponent.getContext();
        return presenter;
    }

    public final RetailOrderCreateRequest createDependencies() {
        TaskExecutor taskExecutor = appComponent.getTaskExecutor();
        // Each requireNonNull throws NullPointerException with this message when the app component
        // returns null, so a missing service fails here rather than later inside the request.
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = appComponent.getResultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        RetailOrderApi retailOrderApi = appComponent.getRetailOrderApi();
        Objects.requireNonNull(retailOrderApi, "Cannot return null from a non-@Nullable component method");
        return new RetailOrderCreateRequest(taskExecutor, resultProvider, retailOrderApi);
    }

    public static final class Builder {
        public AppComponent appComponent;

        public AddOrderViewWrapper addOrderViewWrapper;

        public Builder(AddOrderModule addOrderModule) {
        }

        public Builder() {
        }

        public Builder parentComponent(AppComponent component) {
            appComponent = component;
            return this;
        }

        public Builder view(AddOrderViewWrapper wrapper) {
            addOrderViewWrapper = wrapper;
            return this;
        }


        /**
         * The view wrapper is checked first, so when neither value was set the message names
         * AddOrderViewWrapper.
         */
        public AddOrderComponent build() {
            if (addOrderViewWrapper == null) {
                throw new IllegalStateException(AddOrderViewWrapper.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AddOrderComponent(this, null);
        }
    }
}
