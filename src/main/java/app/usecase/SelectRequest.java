/*
 * Loads client detail by giving the client id in Args to ClientApi.getClientDetail and returning
 * its Observable.
 */
package app.usecase;

import api.ClientApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class SelectRequest extends BaseUseCase {

	public final ClientApi api;


	public SelectRequest(TaskExecutor taskExecutor, ResultProvider completion, ClientApi api) {
		super(taskExecutor, completion, 1);
		this.api = api;
	}

	@Override
	public Observable createObservableFor(Object args) {
		// Without a null check, a null argument throws NullPointerException at the field read.
		SelectRequest.Args innerArgs = (SelectRequest.Args) args;
		return api.getClientDetail(innerArgs.value);
	}

	public static class Args {
		public final String value;

		public Args(String clientId) {
			this.value = clientId;
		}
	}

}
