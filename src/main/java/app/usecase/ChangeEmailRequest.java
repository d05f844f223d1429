/*
 * Changes the user email. The address held in Args goes to AuthApi.changeUserEmail, and the
 * returned Observable is passed back unchanged.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class ChangeEmailRequest extends BaseUseCase {
	public final AuthApi api;
	public ChangeEmailRequest(AuthApi api, TaskExecutor executor, ResultProvider d) {
		super(executor, d, 1);
		this.api = api;
	}
	@Override
	public Observable createObservableFor(Object o) {
		// requireNonNull makes a null argument fail with NullPointerException before the email
		// field is read.
		ChangeEmailRequest.Args args = (ChangeEmailRequest.Args)o;
		return api.changeUserEmail(Objects.requireNonNull(args).value);
	}
	public static final class Args {
		public final String value;
		public Args(String email) {
			this.value = email;
		}
	}
}
