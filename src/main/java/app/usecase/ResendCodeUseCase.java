/*
 * Wraps AuthApi.reSendVerificationCode as a kind 1 use case. executeWith passes a ResendCodeParams
 * whose value goes to the service, and release calls d() on the disposables.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class ResendCodeUseCase extends BaseUseCase {

  public final AuthApi service;

  public ResendCodeUseCase(AuthApi service, TaskExecutor executor,
      ResultProvider provider) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    // A wrong input type throws ClassCastException; null fails when value is read.
    ResendCodeParams params = (ResendCodeParams) input;
    return service.reSendVerificationCode(params.value);
  }

  public static final class ResendCodeParams {

    public final String value;

    public ResendCodeParams(String value) {
      this.value = value;
    }
  }
}
