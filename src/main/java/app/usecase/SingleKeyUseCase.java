/*
 * Wraps ProfileApi.getAccountBalance as a kind 1 use case. executeWith passes a SingleKeyParams to
 * createObservableFor, which forwards its key, and release calls d() on the disposables.
 */
package app.usecase;

import api.ProfileApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class SingleKeyUseCase extends BaseUseCase {

  public final ProfileApi service;

  public SingleKeyUseCase(ProfileApi service, TaskExecutor executor,
      ResultProvider provider) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    SingleKeyParams params = (SingleKeyParams) input;
    // A null input stops here with NullPointerException before the service is called.
    Objects.requireNonNull(params);
    return service.getAccountBalance(params.key);
  }

  public static final class SingleKeyParams {

    public final String key;

    public SingleKeyParams(String key) {
      this.key = key;
    }
  }
}
