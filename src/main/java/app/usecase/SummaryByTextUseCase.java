/*
 * Wraps CatalogApi.getSummary as a kind 1 use case. executeWith passes a SummaryByTextParams whose
 * text goes to the service, and release calls d() on the disposables.
 */
package app.usecase;

import api.CatalogApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class SummaryByTextUseCase extends BaseUseCase {

  public final CatalogApi service;

  public SummaryByTextUseCase(TaskExecutor executor, ResultProvider provider,
      CatalogApi service) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    SummaryByTextParams params = (SummaryByTextParams) input;
    return service.getSummary(params.text);
  }

  public static class SummaryByTextParams {

    /**
     * Unlike the other parameter fields, text is not final, so it can change between construction
     * and execution.
     */
    public String text;

    public SummaryByTextParams(String text) {
      this.text = text;
    }
  }
}
