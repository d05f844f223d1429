/*
 * A hand-written component that assembles a MyCompanyPresenter for MyCompanyActivity from an
 * AppComponent and a MyCompanyPresenterHolder. The builder requires both before build. inject
 * creates two use cases that share the app's task executor, result provider and company API, and
 * it puts a new presenter on the activity on every call.
 */
package com.talbelix.parkstreet.view.mycompany;

import app.di.AppComponent;
import app.lorbetro.MyCompanyPresenterHolder;
import app.usecase.AccountLookupUseCase;
import app.usecase.SetDefaultCompanyUseCase;

/**
 * Builds MyCompanyActivity's presenter for the module's screen from the app component.
 */
public final class DaggerMyCompanyComponent {
    public final AppComponent appComponent;
    public final MyCompanyPresenterHolder module;

    private DaggerMyCompanyComponent(Builder builder) {
        this.appComponent = builder.appComponent;
        this.module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MyCompanyActivity activity) {
        // The presenter's constructor calls view.setPresenter, so injecting also links the
        // holder's view back to this new presenter.
        activity.presenter = new MyCompanyPresenter(module.view, appComponent.navigator(),
                new AccountLookupUseCase(appComponent.taskExecutor(), appComponent.resultProvider(), appComponent.companyApi()),
                new SetDefaultCompanyUseCase(appComponent.taskExecutor(), appComponent.resultProvider(), appComponent.companyApi()),
                appComponent.analyticsTracker());
    }

    public static final class Builder {
        public AppComponent appComponent;
        public MyCompanyPresenterHolder module;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder myCompanyModule(MyCompanyPresenterHolder module) {
            this.module = module;
            return this;
        }

        public DaggerMyCompanyComponent build() {
            // Both are checked here, so leaving either one out fails at build rather than with a
            // null inside inject.
            if (appComponent == null || module == null) {
                throw new IllegalStateException("appComponent and myCompanyModule must be set");
            }
            return new DaggerMyCompanyComponent(this);
        }
    }
}
