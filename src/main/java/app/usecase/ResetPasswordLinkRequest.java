/*
 * Sends a reset-password link. The key string in Args goes to AuthApi.sendResetPasswordLink, and
 * the resulting Observable is returned unchanged.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class ResetPasswordLinkRequest extends BaseUseCase {
	public final AuthApi api;
	public ResetPasswordLinkRequest(AuthApi api, TaskExecutor executor, ResultProvider d) {
		super(executor, d, 1);
		this.api = api;
	}
	@Override
	public Observable createObservableFor(Object o) {
		// A null argument is stopped by requireNonNull, and a non-Args object fails the cast.
		ResetPasswordLinkRequest.Args args = (ResetPasswordLinkRequest.Args)o;
		return api.sendResetPasswordLink(Objects.requireNonNull(args).value);
	}
	public static final class Args {
		public final String value;
		public Args(String key) {
			this.value = key;
		}
	}
}
