/*
 * Deletes a company by id. The string in Args goes to CompanyApi.deleteCompany, whose Observable
 * is returned without change.
 */
package app.usecase;

import api.CompanyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class LicenseRequest extends BaseUseCase {

	public final CompanyApi api;

	public LicenseRequest(TaskExecutor executor, ResultProvider jobCompleteCallback, CompanyApi api) {
		super(executor, jobCompleteCallback, 1);
		this.api = api;
	}

	@Override
	public Observable createObservableFor(Object args) {
		// A wrongly typed argument fails at this cast, and null fails at the field read, both
		// before any API call.
		LicenseRequest.Args innerArgs = (LicenseRequest.Args) args;
		return api.deleteCompany(innerArgs.value);
	}

	public static class Args {
		public final String value;

		public Args(String id) {
			this.value = id;
		}
	}

}
