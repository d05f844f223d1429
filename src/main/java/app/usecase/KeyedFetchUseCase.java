/*
 * Null-checks a KeyedFetchRequest, then passes its key and index, in that order, to
 * ProfileApi.getReportPage and returns the result.
 */
package app.usecase;

import api.ProfileApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class KeyedFetchUseCase extends BaseUseCase {

  public final ProfileApi service;

  public KeyedFetchUseCase(ProfileApi service,
      TaskExecutor taskExecutor,
      ResultProvider resultProvider) {
    super(taskExecutor, resultProvider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    final KeyedFetchRequest request = (KeyedFetchRequest) input;
    Objects.requireNonNull(request);
    // Both values go through unchanged: new KeyedFetchRequest("r", 2) calls getReportPage("r", 2).
    // index is a primitive int, so it can never be null.
    return service.getReportPage(request.key, request.index);
  }

  public static final class KeyedFetchRequest {
    public final String key;
    public final int index;

    public KeyedFetchRequest(String key, int index) {
      this.key = key;
      this.index = index;
    }
  }
}
