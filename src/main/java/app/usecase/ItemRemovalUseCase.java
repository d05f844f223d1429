/*
 * Null-checks an ItemRemovalRequest and then returns AuthApi.setPassword called with its key. The
 * constructor takes the service first.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class ItemRemovalUseCase extends BaseUseCase {

  public final AuthApi service;

  public ItemRemovalUseCase(final AuthApi service,
      final TaskExecutor taskExecutor,
      final ResultProvider resultProvider) {
    super(taskExecutor, resultProvider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(final Object input) {
    final ItemRemovalRequest request = (ItemRemovalRequest) input;
    // A null input stops here with NullPointerException and setPassword is never called; a request
    // whose key is null is still forwarded.
    Objects.requireNonNull(request);
    return service.setPassword(request.key);
  }

  public static final class ItemRemovalRequest {
    public final String key;

    public ItemRemovalRequest(String key) {
      this.key = key;
    }
  }
}
