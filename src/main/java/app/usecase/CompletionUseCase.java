/*
 * Wraps VendorApi.getVendorDetail as a kind 1 use case. executeWith passes a CompletionParams to
 * createObservableFor, which forwards its id, and release calls d() on the disposables.
 */
package app.usecase;

import api.VendorApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class CompletionUseCase extends BaseUseCase {

  public final VendorApi service;

  public CompletionUseCase(VendorApi service, TaskExecutor executor,
      ResultProvider provider) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    CompletionParams params = (CompletionParams) input;
    // A null input fails here with NullPointerException rather than reaching the service.
    Objects.requireNonNull(params);
    return service.getVendorDetail(params.id);
  }

  public static final class CompletionParams {

    public final String id;

    public CompletionParams(String id) {
      this.id = id;
    }
  }
}
