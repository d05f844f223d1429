/*
 * Sends the PIN held in Args to AuthApi.loginWithPin and returns the resulting Observable
 * unchanged.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class DeleteRequest extends BaseUseCase {

	public final AuthApi api;

	public DeleteRequest(AuthApi api, TaskExecutor executor, ResultProvider completion) {
		super(executor, completion, 1);
		this.api = api;
	}

	@Override
	public Observable createObservableFor(Object args) {
		// There is no null guard, so a null argument throws NullPointerException when value is
		// read.
		DeleteRequest.Args innerArgs = (DeleteRequest.Args) args;
		return api.loginWithPin(innerArgs.value);
	}

	public static final class Args {
		public final String value;

		public Args(String pin) {
			this.value = pin;
		}
	}

}
