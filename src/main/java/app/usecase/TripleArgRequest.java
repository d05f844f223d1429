/*
 * Logs in with three strings, the network, hash and password, passed in that order to
 * AuthApi.loginWithCredentials. The Observable comes back unchanged.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class TripleArgRequest extends BaseUseCase {
    public final AuthApi api;
    public TripleArgRequest(AuthApi api, TaskExecutor executor, ResultProvider d) {
        super(executor, d, 1);
        this.api = api;
    }
    @Override
    public Observable createObservableFor(Object o) {
        // requireNonNull covers only the first field read. Once it passes, args is known to be
        // non-null for the other two reads.
        TripleArgRequest.Args args = (TripleArgRequest.Args)o;
        return api.loginWithCredentials(Objects.requireNonNull(args).value,
				 args.second, args.third);
    }
    public static final class Args {
        public final String value;
        public final String second;
        public final String third;
        /**
         * The constructor order is kept from end to end, so value, second and third reach the API
         * in the same sequence.
         */
        public Args(String network, String hash, String passwd) {
            this.value = network;
            this.second = hash;
            this.third = passwd;
        }
    }
}
