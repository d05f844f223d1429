/*
 * Wraps SurveyApi.getSurveyQuestions as a kind 1 use case. executeWith passes a
 * SurveyQuestionsParams to createObservableFor, which forwards its surveyId, and release calls d()
 * on the disposables.
 */
package app.usecase;

import api.SurveyApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class SurveyQuestionsUseCase extends BaseUseCase {

  public final SurveyApi service;

  public SurveyQuestionsUseCase(SurveyApi service, TaskExecutor executor,
      ResultProvider provider) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    SurveyQuestionsParams params = (SurveyQuestionsParams) input;
    // A null input stops here with NullPointerException before surveyId is read or the service is
    // called.
    Objects.requireNonNull(params);
    return service.getSurveyQuestions(params.surveyId);
  }

  public static final class SurveyQuestionsParams {

    public final String surveyId;

    public SurveyQuestionsParams(String surveyId) {
      this.surveyId = surveyId;
    }
  }
}
