/*
 * Asks whether a client is active by passing the client id in Args to ClientApi.isClientActive and
 * returning its Observable.
 */
package app.usecase;

import api.ClientApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class RemoveRequest extends BaseUseCase {
	
	public final ClientApi api;
	
	public RemoveRequest(TaskExecutor executor, ResultProvider jobCompletion, ClientApi api) {
		super(executor, jobCompletion, 1);
		this.api = api;
	}
	
	@Override
	public Observable createObservableFor(Object args) {
		// There is no null guard, so a null argument throws NullPointerException when value is
		// read.
		RemoveRequest.Args innerArgs = (RemoveRequest.Args) args;
		return api.isClientActive(innerArgs.value);
	}
	
	public static class Args {
		public final String value;
		
		public Args(String clientId) {
			this.value = clientId;
		}
	}
	
}
