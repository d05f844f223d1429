/*
 * Changes company by passing the string in Args to AuthApi.changeCompany and returning that
 * Observable unchanged.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class ChangeCompanyRequest extends BaseUseCase {
	public final AuthApi api;
	public ChangeCompanyRequest(AuthApi api, TaskExecutor executor, ResultProvider d) {
		super(executor, d, 1);
		this.api = api;
	}
	@Override
	public Observable createObservableFor(Object o) {
		// A null argument fails with NullPointerException on the field read, and a wrong type
		// fails this cast.
		ChangeCompanyRequest.Args args = (ChangeCompanyRequest.Args)o;
		return api.changeCompany(args.value);
	}
	public static final class Args {
		public final String value;
		public Args(String value) {
			this.value = value;
		}
	}
}
