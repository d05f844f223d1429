/*
 * Looks up a university's status. The university id in Args goes to
 * UniversityApi.getUniversityStatus, and that call's result is returned directly.
 */
package app.usecase;

import api.UniversityApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class CodeRequest extends BaseUseCase {
	
	public final UniversityApi api;
	
	public CodeRequest(TaskExecutor executor, ResultProvider jobCompletionCallback, UniversityApi api) {
		super(executor, jobCompletionCallback, 1);
		this.api = api;
	}
	
	@Override
	public me.k_2 createObservableFor(Object params) {
		// No null check is made, so a null argument throws NullPointerException on the field read,
		// and a non-Args object throws ClassCastException here.
		CodeRequest.Args typedArgs = (CodeRequest.Args) params;
		return api.getUniversityStatus(typedArgs.value);
	}
	
	public static class Args {
		public final String value;
		
		public Args(String universityId) {
			this.value = universityId;
		}
	}
	
}
