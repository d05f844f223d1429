/*
 * Wraps SummaryApi.getSummary as a kind 1 use case. executeWith passes a SummaryParams to
 * createObservableFor, which forwards its key, and release calls d() on the disposables.
 */
package app.usecase;

import api.SummaryApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class SummaryUseCase extends BaseUseCase {

  public final SummaryApi service;

  public SummaryUseCase(TaskExecutor executor, ResultProvider provider,
      SummaryApi service) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    SummaryParams params = (SummaryParams) input;
    // A null input stops here with NullPointerException before the service is called.
    Objects.requireNonNull(params);
    return service.getSummary(params.key);
  }

  public static final class SummaryParams {

    public final String key;

    public SummaryParams(String key) {
      this.key = key;
    }
  }
}
