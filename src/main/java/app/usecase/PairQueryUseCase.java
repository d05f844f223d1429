/*
 * Wraps UploadApi.getUploadRows as a kind 1 use case. executeWith passes a PairQueryParams whose
 * two strings are forwarded in order, and release calls d() on the disposables.
 */
package app.usecase;

import api.UploadApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class PairQueryUseCase extends BaseUseCase {

  public final UploadApi service;

  public PairQueryUseCase(TaskExecutor executor, ResultProvider provider,
      UploadApi service) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    // A wrong input type throws ClassCastException; null throws NullPointerException when first is
    // read.
    PairQueryParams params = (PairQueryParams) input;
    return service.getUploadRows(params.first, params.second);
  }

  public static final class PairQueryParams {

    public final String first;
    public final String second;

    public PairQueryParams(String first, String second) {
      this.first = first;
      this.second = second;
    }
  }
}
