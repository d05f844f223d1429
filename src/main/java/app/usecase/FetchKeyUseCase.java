/*
 * Wraps CartApi.checkoutCart as a kind 1 use case. executeWith passes a FetchKeyParams whose key
 * goes to the service, and release calls d() on the disposables.
 */
package app.usecase;

import api.CartApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class FetchKeyUseCase extends BaseUseCase {

  public final CartApi service;

  public FetchKeyUseCase(TaskExecutor executor, ResultProvider provider,
      CartApi service) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    // Inputs of any other type throw ClassCastException; null fails at the key read.
    FetchKeyParams params = (FetchKeyParams) input;
    return service.checkoutCart(params.key);
  }

  public static class FetchKeyParams {

    public final String key;

    public FetchKeyParams(String key) {
      this.key = key;
    }
  }
}
