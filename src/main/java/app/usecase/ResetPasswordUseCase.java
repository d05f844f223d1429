/*
 * Wraps AuthApi.resetPassword as a kind 1 use case. executeWith passes a ResetPasswordParams to
 * createObservableFor, which forwards its value, and release calls d() on the disposables.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class ResetPasswordUseCase extends BaseUseCase {

  public final AuthApi service;

  public ResetPasswordUseCase(AuthApi service, TaskExecutor executor,
      ResultProvider provider) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    ResetPasswordParams params = (ResetPasswordParams) input;
    // A null input stops here with NullPointerException before the service is reached.
    Objects.requireNonNull(params);
    return service.resetPassword(params.value);
  }

  public static final class ResetPasswordParams {

    public final String value;

    public ResetPasswordParams(String value) {
      this.value = value;
    }
  }
}
