/*
 * Wraps SurveyApi.deleteSurveyFile as a kind 1 use case. executeWith passes a
 * DeleteSurveyFileParams to createObservableFor, which forwards its fileId, and release calls d()
 * on the disposables.
 */
package app.usecase;

import api.SurveyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class DeleteSurveyFileUseCase extends BaseUseCase {

  public final SurveyApi service;

  public DeleteSurveyFileUseCase(SurveyApi service, TaskExecutor executor,
      ResultProvider provider) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    // Any input other than a DeleteSurveyFileParams throws ClassCastException; null fails at the
    // fileId read.
    DeleteSurveyFileParams params = (DeleteSurveyFileParams) input;
    return service.deleteSurveyFile(params.fileId);
  }

  public static final class DeleteSurveyFileParams {

    public final String fileId;

    public DeleteSurveyFileParams(String fileId) {
      this.fileId = fileId;
    }
  }
}
