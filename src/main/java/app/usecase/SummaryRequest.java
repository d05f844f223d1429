/*
 * Fetches a summary for the string in Args, which the constructor names an address JSON, via
 * SummaryDataApi.getSummary, and returns its Observable.
 */
package app.usecase;

import api.SummaryDataApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class SummaryRequest extends BaseUseCase {

	public final SummaryDataApi api;

	public SummaryRequest(TaskExecutor executor, ResultProvider jobCompletionCallback, SummaryDataApi api) {
		super(executor, jobCompletionCallback, 1);
		this.api = api;
	}

	@Override
	public Observable createObservableFor(Object args) {
		// There is no null guard, so a null argument throws NullPointerException at the field read
		// below.
		SummaryRequest.Args innerArgs = (SummaryRequest.Args) args;
		return api.getSummary(innerArgs.value);
	}

	public static class Args {
		public final String value;

		public Args(String addressJson) {
			this.value = addressJson;
		}
	}

}
