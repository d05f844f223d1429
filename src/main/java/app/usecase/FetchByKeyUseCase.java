/*
 * Wraps SurveyApi.getSurveyDetail as a kind 1 use case. executeWith passes a FetchByKeyParams to
 * createObservableFor, which forwards its key, and release calls d() on the disposables.
 */
package app.usecase;

import api.SurveyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class FetchByKeyUseCase extends BaseUseCase {

  public final SurveyApi service;

  public FetchByKeyUseCase(SurveyApi service, TaskExecutor executor,
      ResultProvider provider) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    // A wrong input type throws ClassCastException, and null fails when key is read.
    FetchByKeyParams params = (FetchByKeyParams) input;
    return service.getSurveyDetail(params.key);
  }

  public static final class FetchByKeyParams {

    public final String key;

    public FetchByKeyParams(String key) {
      this.key = key;
    }
  }
}
