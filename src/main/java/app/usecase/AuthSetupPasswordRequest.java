/*
 * Verifies the password chosen during auth setup. The single string in Args goes to
 * AuthApi.verifyAuthSetupPassword, and that call's Observable is returned as is.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class AuthSetupPasswordRequest extends BaseUseCase {
	public final AuthApi api;
	public AuthSetupPasswordRequest(AuthApi api, TaskExecutor executor, ResultProvider d) {
		super(executor, d, 1);
		this.api = api;
	}
	@Override
	public Observable createObservableFor(Object o) {
		// A null argument is rejected by requireNonNull with NullPointerException before the value
		// is read.
		AuthSetupPasswordRequest.Args args = (AuthSetupPasswordRequest.Args)o;
		return api.verifyAuthSetupPassword(Objects.requireNonNull(args).value);
	}
	public static final class Args {
		public final String value;
		public Args(String key) {
			this.value = key;
		}
	}
}
