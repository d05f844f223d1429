/*
 * Wraps SurveyApi.getSurveyAnswers as a kind 1 use case. executeWith passes a DualKeyQueryParams
 * whose two strings go to the service in order, and release calls d() on the disposables.
 */
package app.usecase;

import api.SurveyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class DualKeyQueryUseCase extends BaseUseCase {

  public final SurveyApi service;

  public DualKeyQueryUseCase(SurveyApi service, TaskExecutor executor,
      ResultProvider provider) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    // A wrong input type throws ClassCastException; null throws NullPointerException when first is
    // read.
    DualKeyQueryParams params = (DualKeyQueryParams) input;
    return service.getSurveyAnswers(params.first, params.second);
  }

  public static final class DualKeyQueryParams {

    public final String first;
    public final String second;

    public DualKeyQueryParams(String first, String second) {
      this.first = first;
      this.second = second;
    }
  }
}
