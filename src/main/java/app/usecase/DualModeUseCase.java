/*
 * Chooses between two parameterless SummaryDataApi requests using the mode fixed at construction.
 */
package app.usecase;

import api.SummaryDataApi;
import app.feed.Filters;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

/**
 * Parameterless kind 0 use case, so release calls dispose().
 */
public class DualModeUseCase extends BaseUseCase<Filters> {

  public final SummaryDataApi source;
  public final int mode;

  public DualModeUseCase(TaskExecutor executor, ResultProvider provider,
      SummaryDataApi source, int mode) {
    super(executor, provider, 0);
    this.mode = mode;
    this.source = source;
  }

  @Override
  public me.k_2 createObservable() {
    // Only mode 0 gives the filters call; every other value, such as 1 or -1, gives the types
    // call.
    if (mode == 0) {
      return source.getSummaryFilters2();
    } else {
      return source.getSummaryTypes();
    }
  }
}
