/*
 * Requests a login code. The key string in Args is passed to AuthApi.requestLoginCode, and that
 * Observable is returned unchanged.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class ServiceRequest extends BaseUseCase {
    public final AuthApi api;
    public ServiceRequest(AuthApi api, TaskExecutor executor, ResultProvider d) {
        super(executor, d, 1);
        this.api = api;
    }
    @Override
    public Observable createObservableFor(Object o) {
        // requireNonNull rejects a null argument before the field read, and any object other than
        // Args fails the cast.
        ServiceRequest.Args args = (ServiceRequest.Args)o;
        return api.requestLoginCode(Objects.requireNonNull(args).value);
    }
    public static final class Args {
        public final String value;
        public Args(String key) {
            this.value = key;
        }
    }
}
