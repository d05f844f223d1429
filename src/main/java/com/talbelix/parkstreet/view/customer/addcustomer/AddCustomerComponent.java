/*
 * Dependency wiring for the add-customer screen. A Builder collects a ViewHolder module and an
 * AppComponent, build() refuses to continue until both are set, and the resulting component keeps
 * both and later assembles an ItemQueryUseCase from services that the AppComponent supplies.
 */
package com.talbelix.parkstreet.view.customer.addcustomer;

import java.util.Objects;

import app.di.AppComponent;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.ItemQueryUseCase;
import presenter.AddCustomerInjector;
import presenter.BuilderMarker;
import presenter.ConstructorMarker;
import app.view.presenter.ViewHolder;

import api.CatalogApi;

public final class AddCustomerComponent implements AddCustomerInjector {
    public ViewHolder module;
    public AppComponent appComponent;

    /**
     * Copies both references from the builder, which build() has already checked for null.
     */
    public AddCustomerComponent(Builder builder, BuilderMarker marker) {

        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Builds a new ItemQueryUseCase on every call. Each of the three services is fetched from
     * appComponent, and a null one fails fast with NullPointerException before anything is
     * constructed.
     */
    public final ItemQueryUseCase buildInteractor() {
        TaskExecutor taskExecutor = this.appComponent.taskExecutor();
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
        ResultProvider resultProvider = this.appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
        CatalogApi catalogApi = this.appComponent.catalogApi();
        Objects.requireNonNull(catalogApi, "Cannot return null from a non-@Nullable component method");
        return new ItemQueryUseCase(taskExecutor, resultProvider, catalogApi);
    }

    public static final class Builder {
        public ViewHolder module;
        public AppComponent appComponent;

        public Builder(ConstructorMarker marker) {
        }

        /**
         * Throws IllegalStateException when module or appComponent is still null. Module is
         * checked first, so a caller that set neither sees only the module error.
         */
        public AddCustomerInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(androidx.fragment.app.a_2.a(ViewHolder.class, new StringBuilder(),
                        " must be set"));
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(androidx.fragment.app.a_2.a(AppComponent.class, new StringBuilder(),
                        " must be set"));
            }
            return new AddCustomerComponent(this, null);
        }
    }
}
