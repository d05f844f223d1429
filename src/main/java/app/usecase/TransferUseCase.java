/*
 * Null-checks a TransferRequest and passes its three strings to
 * InternationalNoteApi.getInternationalNotes, returning that call's result. The service is the
 * first constructor argument.
 */
package app.usecase;

import api.InternationalNoteApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class TransferUseCase extends BaseUseCase {

  public final InternationalNoteApi service;

  public TransferUseCase(final InternationalNoteApi service,
      final TaskExecutor taskExecutor,
      final ResultProvider resultProvider) {
    super(taskExecutor, resultProvider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(final Object input) {
    final TransferRequest request = (TransferRequest) input;
    Objects.requireNonNull(request);
    // Arguments go in the order fromId, toId, amount; swapping fields in the request changes the
    // call. Amount stays a String, so "10.50" is passed as text with no parsing here.
    return service.getInternationalNotes(request.fromId, request.toId, request.amount);
  }

  public static final class TransferRequest {
    public final String fromId;
    public final String toId;
    public final String amount;

    public TransferRequest(String fromId, String toId, String amount) {
      this.fromId = fromId;
      this.toId = toId;
      this.amount = amount;
    }
  }
}
