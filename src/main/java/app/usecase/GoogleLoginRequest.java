/*
 * Logs in through Google. The single key string in Args is passed to AuthApi.loginViaGoogle, and
 * that Observable is returned unchanged.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class GoogleLoginRequest extends BaseUseCase {
    public final AuthApi api;
    public GoogleLoginRequest(AuthApi api, TaskExecutor executor, ResultProvider d) {
        super(executor, d, 1);
        this.api = api;
    }
    @Override
    public Observable createObservableFor(Object o) {
        // requireNonNull fails fast on a null argument, and an object of another class throws
        // ClassCastException here.
        GoogleLoginRequest.Args args = (GoogleLoginRequest.Args)o;
        return api.loginViaGoogle(Objects.requireNonNull(args).value);
    }
    public static final class Args {
        public final String value;
        public Args(String key) {
            this.value = key;
        }
    }
}
