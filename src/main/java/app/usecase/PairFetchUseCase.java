/*
 * Wraps InternationalNoteApi.updateInternationalNote as a kind 1 use case. executeWith passes a
 * PairFetchParams whose two strings go to the service in order, and release calls d() on the
 * disposables.
 */
package app.usecase;

import api.InternationalNoteApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class PairFetchUseCase extends BaseUseCase {

  public final InternationalNoteApi service;

  public PairFetchUseCase(InternationalNoteApi service, TaskExecutor executor,
      ResultProvider provider) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    PairFetchParams params = (PairFetchParams) input;
    // A null input stops here with NullPointerException before either field is read.
    Objects.requireNonNull(params);
    // first and second are passed in that order as the service's two arguments.
    return service.updateInternationalNote(params.first, params.second);
  }

  public static final class PairFetchParams {

    public final String first;
    public final String second;

    public PairFetchParams(String first, String second) {
      this.first = first;
      this.second = second;
    }
  }
}
