/*
 * Changes the password by giving the password string from Args to PasswordApi.changePassword and
 * returning its Observable.
 */
package app.usecase;

import api.PasswordApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class ChangePasswordRequest extends BaseUseCase {

	public final PasswordApi api;

	public ChangePasswordRequest(TaskExecutor executor, ResultProvider d, PasswordApi api) {
		super(executor, d, 1);
		this.api = api;
	}

	@Override
	public Observable createObservableFor(Object args) {
		// Callers must pass a ChangePasswordRequest.Args. A null argument leads to
		// NullPointerException when value is read.
		ChangePasswordRequest.Args innerArgs = (ChangePasswordRequest.Args) args;
		return api.changePassword(innerArgs.value);
	}

	public static final class Args {
		public final String value;

		public Args(String password) {
			this.value = password;
		}
	}

}
