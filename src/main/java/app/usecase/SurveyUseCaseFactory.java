/*
 * Static factories that build ProfileDataUseCase instances from the same AuthApi, executor and
 * provider.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public final class SurveyUseCaseFactory implements hf.a_2 {

  public static ProfileDataUseCase createHeaderDataUseCase(AuthApi authApi,
      TaskExecutor executor, ResultProvider provider) {
    // The two factories differ only in the last argument: 1 here, 4 in the one below.
    return new ProfileDataUseCase(authApi, executor, provider, 1);
  }

  public static ProfileDataUseCase createTwoFactorStatusUseCase(AuthApi authApi,
      TaskExecutor executor, ResultProvider provider) {
    return new ProfileDataUseCase(authApi, executor, provider, 4);
  }
}
