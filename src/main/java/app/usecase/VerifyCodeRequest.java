/*
 * Verifies a code by handing the string in Args to AuthApi.verifyCode and returning the Observable
 * unchanged.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class VerifyCodeRequest extends BaseUseCase {
	public final AuthApi api;
	public VerifyCodeRequest(AuthApi api, TaskExecutor executor, ResultProvider d) {
		super(executor, d, 1);
		this.api = api;
	}
	@Override
	public Observable createObservableFor(Object o) {
		// There is no null guard here, so a null argument fails with NullPointerException when
		// value is read.
		VerifyCodeRequest.Args args = (VerifyCodeRequest.Args)o;
		return api.verifyCode(args.value);
	}
	public static final class Args {
		public final String value;
		public Args(String key) {
			this.value = key;
		}
	}
}
