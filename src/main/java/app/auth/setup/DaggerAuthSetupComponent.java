/*
 * Builds the auth setup view model by hand from an AppComponent. A Builder checks its inputs and
 * creates the component. Each authSetupViewModel call then pulls dependencies from the
 * AppComponent and wraps them in six new use case and request objects. It passes those, with the
 * preferences cleaner, context and navigator, to a new ViewModelFactory, which creates the
 * AuthSetupViewModel. Nothing is cached, so every call builds a fresh object graph.
 */
package app.auth.setup;

import android.content.Context;

import com.talbelix.parkstreet.navigation.Navigator;

import app.viewmodel.ViewModelFactory;

import java.util.Objects;

import app.cache.PreferencesCleaner;
import app.usecase.AuthSetupPasswordRequest;
import app.usecase.ResendCodeUseCase;
import app.usecase.TwoFactorStatusRequest;
import app.usecase.VerificationCodeRequest;
import app.usecase.VerifyCodeRequest;
import app.usecase.ProfileDataUseCase;
import app.di.AppComponent;
import auth.AuthSetupViewModel;

public final class DaggerAuthSetupComponent implements BaseTask {
    /**
     * Both fields are set from the Builder, where build supplies a new AuthModule if none was
     * given; both are public and can be reassigned after construction.
     */
    public AuthModule module;
    public AppComponent appComponent;

    /**
     * Copies the builder's references once, so reassigning builder fields after build does not
     * change this component.
     */
    private DaggerAuthSetupComponent(Builder builder) {
        module = builder.module;
        appComponent = builder.appComponent;
    }

    @Override
    public AuthSetupViewModel authSetupViewModel() {
        // Every getter result goes through requireNonNull, so a null from AppComponent fails here
        // with a NullPointerException carrying the shown message, not later inside a use case.
        PreferencesCleaner preferencesCleaner = Objects.requireNonNull(appComponent.getPreferencesCleaner(), "Cannot return null from a non-@Nullable component method");
        Context context = Objects.requireNonNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        Navigator navigator = Objects.requireNonNull(appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
        // Each of the six objects takes the auth api, task executor and result provider, so those
        // three getters run six times per call; only ProfileDataUseCase also receives the constant
        // 5.
        ProfileDataUseCase profileDataUseCase = new ProfileDataUseCase(Objects.requireNonNull(appComponent.getAuthApi(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.getTaskExecutor(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.getResultProvider(), "Cannot return null from a non-@Nullable component method"), 5);
        AuthSetupPasswordRequest authSetupPasswordRequest = new AuthSetupPasswordRequest(Objects.requireNonNull(appComponent.getAuthApi(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.getTaskExecutor(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.getResultProvider(), "Cannot return null from a non-@Nullable component method"));
        ResendCodeUseCase resendCodeUseCase = new ResendCodeUseCase(Objects.requireNonNull(appComponent.getAuthApi(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.getTaskExecutor(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.getResultProvider(), "Cannot return null from a non-@Nullable component method"));
        VerifyCodeRequest verifyCodeRequest = new VerifyCodeRequest(Objects.requireNonNull(appComponent.getAuthApi(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.getTaskExecutor(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.getResultProvider(), "Cannot return null from a non-@Nullable component method"));
        TwoFactorStatusRequest twoFactorStatusRequest = new TwoFactorStatusRequest(Objects.requireNonNull(appComponent.getAuthApi(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.getTaskExecutor(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.getResultProvider(), "Cannot return null from a non-@Nullable component method"));
        VerificationCodeRequest verificationCodeRequest = new VerificationCodeRequest(Objects.requireNonNull(appComponent.getAuthApi(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.getTaskExecutor(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(appComponent.getResultProvider(), "Cannot return null from a non-@Nullable component method"));
        // The factory is built per call and dropped after creating one view model, so no state
        // carries between calls.
        ViewModelFactory viewModelFactory = new ViewModelFactory(preferencesCleaner, context, navigator, profileDataUseCase, authSetupPasswordRequest, resendCodeUseCase, verifyCodeRequest, twoFactorStatusRequest, verificationCodeRequest);
        return authSetupViewModel(module, viewModelFactory);
    }

    /**
     * Only checks that the module is non-null; the view model itself comes from factory.create,
     * whose result is cast to AuthSetupViewModel.
     */
    private AuthSetupViewModel authSetupViewModel(AuthModule instance, ViewModelFactory faAuthSetupViewModelFactory) {
        Objects.requireNonNull(instance);
        return (AuthSetupViewModel) faAuthSetupViewModelFactory.create(AuthSetupViewModel.class);
    }

    public static final class Builder {
        public AuthModule module;

        public AppComponent appComponent;

        public Builder() {
        }

        /**
         * Call after setting appComponent. A missing module is replaced with a new AuthModule, but
         * a missing appComponent throws IllegalStateException with "app.di.AppComponent must be
         * set", built from the canonical class name.
         */
        public BaseTask build() {
            if (module == null) {
                module = new AuthModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAuthSetupComponent(this);
        }
    }
}
