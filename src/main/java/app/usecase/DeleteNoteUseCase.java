/*
 * Wraps InternationalNoteApi.deleteInternationalNote as a kind 1 use case. executeWith passes a
 * DeleteNoteParams whose two strings are forwarded in order, and release calls d() on the
 * disposables.
 */
package app.usecase;

import api.InternationalNoteApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class DeleteNoteUseCase extends BaseUseCase {

  public final InternationalNoteApi service;

  public DeleteNoteUseCase(InternationalNoteApi service, TaskExecutor executor,
      ResultProvider provider) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    // The input must be a DeleteNoteParams. Another type throws ClassCastException here, and null
    // throws NullPointerException at the field reads below.
    DeleteNoteParams params = (DeleteNoteParams) input;
    // first and second keep their order as the service's first and second arguments.
    return service.deleteInternationalNote(params.first, params.second);
  }

  public static final class DeleteNoteParams {

    public final String first;
    public final String second;

    public DeleteNoteParams(String first, String second) {
      this.first = first;
      this.second = second;
    }
  }
}
