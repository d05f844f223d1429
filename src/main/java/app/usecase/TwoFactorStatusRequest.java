package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

/**
 * A usecase implementation for Two-factor Auth status.
 */
public class TwoFactorStatusRequest extends BaseUseCase {

    /**
     * Auth Api
     */
    public final AuthApi authApi;

    /**
     * Instantiates a new Two factor status request.
     *
     * @param authApi the authApi
     * @param executor the executor
     * @param provider the provider
     */
    public TwoFactorStatusRequest(
            final AuthApi authApi,
            final TaskExecutor executor,
            final ResultProvider provider
     ) {
        super(executor, provider, 1);
        this.authApi = authApi;
    }

    @Override
    public Observable createObservableFor(final Object parameters) {
        final TwoFactorParams t = (TwoFactorParams) parameters;
        // Null parameters throw NullPointerException here, before updateTwoFactorStatus is called.
        Objects.requireNonNull(t);
        return authApi.updateTwoFactorStatus(
                t.statusValue);
    }

    /**
     * A Parameter class for Two-factor Auth status request.
     */
    public static final class TwoFactorParams {
        /**
         * A param to hold value.
         */
        public final String statusValue;

        /**
         * statusValue is not checked, so a null or empty value still reaches the API.
         */
        public TwoFactorParams(
                final String statusValue) {
            this.statusValue = statusValue;
        }
    }
}
