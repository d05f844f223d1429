/*
 * Chooses between two parameterless ColaSummaryApi requests using the mode fixed at construction.
 */
package app.usecase;

import api.ColaSummaryApi;
import app.feed.ReportBundle;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

/**
 * Parameterless kind 0 use case, so release calls dispose().
 */
public class ModeFetchUseCase extends BaseUseCase<ReportBundle> {

  public final ColaSummaryApi source;
  public final int mode;

  public ModeFetchUseCase(TaskExecutor executor, ResultProvider provider,
      ColaSummaryApi source, int mode) {
    super(executor, provider, 0);
    this.mode = mode;
    this.source = source;
  }

  @Override
  public me.k_2 createObservable() {
    // Only mode 0 gives getColaTypes; every other value, such as 1 or 7, gives getColaFilters.
    if (mode == 0) {
      return source.getColaTypes();
    } else {
      return source.getColaFilters();
    }
  }
}
