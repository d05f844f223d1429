/*
 * Fetches product detail. The product id in Args is passed to ProductApi.getProductDetail, and its
 * Observable is returned unchanged.
 */
package app.usecase;

import api.ProductApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;
import reactive.core.Observable;

public class ReferenceRequest extends BaseUseCase {

	public final ProductApi api;

	public ReferenceRequest(ProductApi api, TaskExecutor executor, ResultProvider jobComplete) {
		super(executor, jobComplete, 1);
		this.api = api;
	}

	@Override
	public Observable createObservableFor(Object args) {
		// requireNonNull fails fast on a null argument, and an argument of another class throws
		// ClassCastException at this cast.
		ReferenceRequest.Args innerArgs = (ReferenceRequest.Args) args;
		return api.getProductDetail(Objects.requireNonNull(innerArgs).value);
	}

	public static final class Args {
		public final String value;

		public Args(String productId) {
			this.value = productId;
		}
	}

}
