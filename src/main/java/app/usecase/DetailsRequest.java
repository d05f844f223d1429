/*
 * Cancels a retail order. The id in Args is passed to RetailOrderApi.cancelRetailOrder, and the
 * returned Observable is handed back unchanged.
 */
package app.usecase;

import api.RetailOrderApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class DetailsRequest extends BaseUseCase {

	public final RetailOrderApi api;

	public DetailsRequest(TaskExecutor executor, ResultProvider jobCompletion, RetailOrderApi api) {
		super(executor, jobCompletion, 1);
		this.api = api;
	}

	@Override
	public Observable createObservableFor(Object args) {
		// requireNonNull turns a null argument into an immediate NullPointerException, and a wrong
		// type fails at this cast.
		DetailsRequest.Args innerArgs = (DetailsRequest.Args) args;
		return api.cancelRetailOrder(Objects.requireNonNull(innerArgs).value);
	}

	public static final class Args {
		public final String value;

		public Args(String id) {
			this.value = id;
		}
	}

}
