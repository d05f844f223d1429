/*
 * Null-checks a SignUpRequest and returns AuthApi.signUp called with its email. Unlike the
 * key-based requests, the request field here is named email.
 */
package app.usecase;

import api.AuthApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class SignUpUseCase extends BaseUseCase {

  public final AuthApi service;

  public SignUpUseCase(final AuthApi service,
      final TaskExecutor taskExecutor,
      final ResultProvider resultProvider) {
    super(taskExecutor, resultProvider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(final Object input) {
    final SignUpRequest request = (SignUpRequest) input;
    // A null input throws NullPointerException before signUp runs; a null email inside a request
    // is still passed on.
    Objects.requireNonNull(request);
    return service.signUp(request.email);
  }

  public static final class SignUpRequest {
    public final String email;

    public SignUpRequest(String email) {
      this.email = email;
    }
  }
}
