/*
 * Loads a university summary by passing the university id in Args to
 * UniversityApi.getUniversitySummary and returning that result directly.
 */
package app.usecase;

import api.UniversityApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class UniversitySummaryRequest extends BaseUseCase {
	
	public final UniversityApi api;
	
	public UniversitySummaryRequest(TaskExecutor executor, ResultProvider completion, UniversityApi universityApi) {
		super(executor, completion, 1);
		this.api = universityApi;
	}
	
	@Override
	public me.k_2 createObservableFor(Object args) {
		// There is no null check. A null argument throws NullPointerException when value is read,
		// and a non-Args object throws ClassCastException here.
		UniversitySummaryRequest.Args innerArgs = (UniversitySummaryRequest.Args) args;
		return api.getUniversitySummary(innerArgs.value);
	}
	
	public static class Args {
		public final String value;
		
		public Args(String universityId) {
			this.value = universityId;
		}
	}
	
}
