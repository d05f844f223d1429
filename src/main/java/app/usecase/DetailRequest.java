/*
 * Loads product options for the id in Args through ProductApi.getProductOptions, returning its
 * Observable directly.
 */
package app.usecase;

import api.ProductApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class DetailRequest extends BaseUseCase {

	public final ProductApi api;

	public DetailRequest(TaskExecutor executor, ResultProvider jobCompleteCallback, ProductApi api) {
		super(executor, jobCompleteCallback, 1);
		this.api = api;
	}

	@Override
	public Observable createObservableFor(Object args) {
		DetailRequest.Args typedArgs = (DetailRequest.Args) args;
		return api.getProductOptions(typedArgs.value);
	}

	public static class Args {
		/**
		 * This field is not final, so a caller can change the id after constructing Args. The
		 * value used is whatever it holds when createObservableFor runs.
		 */
		public String value;

		public Args(String cartId) {
			this.value = cartId;
		}
	}

}
