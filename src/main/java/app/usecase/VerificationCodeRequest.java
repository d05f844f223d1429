/*
 * Sends a verification code. The key string in Args is passed to AuthApi.sendVerificationCode, and
 * its Observable is returned.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class VerificationCodeRequest extends BaseUseCase {

	public final AuthApi api;

	public VerificationCodeRequest(AuthApi api, TaskExecutor executor, ResultProvider d) {
		super(executor, d, 1);
		this.api = api;
	}

	@Override
	public Observable createObservableFor(Object args) {
		// A null argument throws NullPointerException at the field read, and a wrong type fails
		// this cast.
		VerificationCodeRequest.Args innerArgs = (VerificationCodeRequest.Args) args;
		return api.sendVerificationCode(innerArgs.value);
	}

	public static final class Args {
		public final String value;

		public Args(String key) {
			this.value = key;
		}
	}

}
