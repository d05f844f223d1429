package app.usecase;

import api.VendorApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

/**
 * Wraps VendorApi.getSummary as a kind 1 use case. executeWith passes a SummaryOfTypeParams whose
 * type goes to the service, and release calls d() on the disposables.
 */
public class SummaryOfTypeUseCase extends BaseUseCase {

  public final VendorApi service;

  public SummaryOfTypeUseCase(TaskExecutor executor, ResultProvider provider,
      VendorApi service) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    // A wrong input type throws ClassCastException; null fails when type is read.
    SummaryOfTypeParams params = (SummaryOfTypeParams) input;
    return service.getSummary(params.type);
  }

  public static class SummaryOfTypeParams {

    public final String type;

    public SummaryOfTypeParams(String type) {
      this.type = type;
    }
  }
}
