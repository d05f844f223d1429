/*
 * Wraps CartApi.reOrder as a kind 1 use case. executeWith passes a ReorderParams whose id goes to
 * the service, and release calls d() on the disposables.
 */
package app.usecase;

import api.CartApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class ReorderUseCase extends BaseUseCase {

  public final CartApi service;

  public ReorderUseCase(TaskExecutor executor, ResultProvider provider,
      CartApi service) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    // Inputs of another type throw ClassCastException; null fails at the id read.
    ReorderParams params = (ReorderParams) input;
    return service.reOrder(params.id);
  }

  public static class ReorderParams {

    public final String id;

    public ReorderParams(String id) {
      this.id = id;
    }
  }
}
