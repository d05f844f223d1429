/*
 * Null-checks an ItemDetailRequest, then returns AuthApi.loginWithToken called with its key. The
 * service is passed before the executor and result provider.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class ItemDetailUseCase extends BaseUseCase {

  public final AuthApi service;

  public ItemDetailUseCase(final AuthApi service,
      final TaskExecutor taskExecutor,
      final ResultProvider resultProvider) {
    super(taskExecutor, resultProvider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(final Object input) {
    final ItemDetailRequest request = (ItemDetailRequest) input;
    // A null input throws NullPointerException here before loginWithToken is reached; a null key
    // inside the request is still passed through.
    Objects.requireNonNull(request);
    return service.loginWithToken(request.key);
  }

  public static final class ItemDetailRequest {
    public final String key;

    public ItemDetailRequest(String key) {
      this.key = key;
    }
  }
}
