/*
 * Forwards the key of an ItemActionRequest to AccountApi.getAccountDetail and returns that call's
 * result unchanged.
 */
package app.usecase;

import api.AccountApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class ItemActionUseCase extends BaseUseCase {

  public final AccountApi service;

  public ItemActionUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider,
      AccountApi service) {
    super(taskExecutor, resultProvider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    // Input of another type throws ClassCastException; null gets past the cast and fails on
    // request.key, so the service is not called.
    final ItemActionRequest request = (ItemActionRequest) input;
    return service.getAccountDetail(request.key);
  }

  public static final class ItemActionRequest {
    public final String key;

    public ItemActionRequest(String key) {
      this.key = key;
    }
  }
}
