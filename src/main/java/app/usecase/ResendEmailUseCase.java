/*
 * Wraps AuthApi.resendVerificationEmail as a kind 1 use case. executeWith passes a
 * ResendEmailParams to createObservableFor, which forwards its email, and release calls d() on the
 * disposables.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class ResendEmailUseCase extends BaseUseCase {

  public final AuthApi service;

  public ResendEmailUseCase(AuthApi service, TaskExecutor executor,
      ResultProvider provider) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    ResendEmailParams params = (ResendEmailParams) input;
    // A null input stops here with NullPointerException before the service is reached.
    Objects.requireNonNull(params);
    return service.resendVerificationEmail(params.email);
  }

  public static final class ResendEmailParams {

    public final String email;

    public ResendEmailParams(String email) {
      this.email = email;
    }
  }
}
