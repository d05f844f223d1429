/*
 * Checks the current password by passing the string in Args to AuthApi.verifyCurrentPassword and
 * returning that Observable unchanged.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class CurrentPasswordRequest extends BaseUseCase {
	public final AuthApi api;
	public CurrentPasswordRequest(AuthApi api, TaskExecutor executor, ResultProvider d) {
		super(executor, d, 1);
		this.api = api;
	}
	@Override
	public Observable createObservableFor(Object o) {
		// A null argument is rejected by requireNonNull, and a non-Args object throws
		// ClassCastException.
		CurrentPasswordRequest.Args args = (CurrentPasswordRequest.Args)o;
		return api.verifyCurrentPassword(Objects.requireNonNull(args).value);
	}
	public static final class Args {
		public final String value;
		public Args(String value) {
			this.value = value;
		}
	}
}
