/*
 * Hands the token of an AppleLoginSignupRequest to AuthApi.appleLoginSignup and returns that
 * call's result. The constructor takes the service first, unlike the executor-first use cases, but
 * passes the same 1 to the base constructor.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class AppleLoginSignupUseCase extends BaseUseCase {
    public final AuthApi service;

    public AppleLoginSignupUseCase(final AuthApi service,
                                   final TaskExecutor taskExecutor,
                                   final ResultProvider resultProvider) {
        super(taskExecutor, resultProvider, 1);
        this.service = service;
    }

    @Override
    public me.k_2 createObservableFor(final Object input) {
        final AppleLoginSignupRequest request = (AppleLoginSignupRequest) input;
        // A null input fails here with NullPointerException before any service call; a request
        // holding a null token is still passed on.
        Objects.requireNonNull(request);
        return service.appleLoginSignup(request.token);
    }

    public static final class AppleLoginSignupRequest {
        public final String token;

        public AppleLoginSignupRequest(String token) {
            this.token = token;
        }
    }
}
