/*
 * Loads catalog detail for a cart id. The id stored in Args is passed to CartApi.getCatalogDetail,
 * and its Observable is returned unchanged.
 */
package app.usecase;

import api.CartApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class CatalogDetailRequest extends BaseUseCase {
	
	public final CartApi api;
	
	public CatalogDetailRequest(TaskExecutor executor, ResultProvider jobCallback, CartApi api) {
		super(executor, jobCallback, 1);
		this.api = api;
	}
	
	@Override
	public Observable createObservableFor(Object args) {
		// There is no explicit null check here, so a null argument surfaces as a
		// NullPointerException when value is read.
		CatalogDetailRequest.Args innerArgs = (CatalogDetailRequest.Args) args;
		return api.getCatalogDetail(innerArgs.value);
	}
	
	public static class Args {
		public final String value;
		
		public Args(String cartId) {
			this.value = cartId;
		}
	}
	
}
