/*
 * Wraps ClientApi.getClientSummary as a kind 1 use case. executeWith hands a CacheKeyParams to
 * createObservableFor, which passes its key to the service, and release calls d() on the
 * disposables.
 */
package app.usecase;

import api.ClientApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class CacheKeyUseCase extends BaseUseCase {

  public final ClientApi service;

  public CacheKeyUseCase(ClientApi service, TaskExecutor executor,
      ResultProvider provider) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    CacheKeyParams params = (CacheKeyParams) input;
    // A null input stops here with NullPointerException before the service is reached.
    Objects.requireNonNull(params);
    return service.getClientSummary(params.key);
  }

  public static final class CacheKeyParams {

    public final String key;

    public CacheKeyParams(String key) {
      this.key = key;
    }
  }
}
