/*
 * Chooses between two parameterless ProfileApi requests for preference groups. The mode is fixed
 * at construction and read on each createObservable call.
 */
package app.usecase;

import api.ProfileApi;
import app.feed.PreferenceGroups;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

/**
 * Parameterless use case of kind 0, so release calls dispose().
 */
public class DualSourceFetchUseCase extends BaseUseCase<PreferenceGroups> {

  public final ProfileApi source;
  public final int mode;

  public DualSourceFetchUseCase(TaskExecutor executor, ResultProvider provider,
      ProfileApi source, int mode) {
    super(executor, provider, 0);
    this.mode = mode;
    this.source = source;
  }

  @Override
  public me.k_2 createObservable() {
    int t = mode;
    // Only mode 0 selects getPreferenceGroups; any other value, such as 1 or 5, selects
    // getCachedPreferenceGroups.
    if (t == 0) {
      return source.getPreferenceGroups();
    } else {
      return source.getCachedPreferenceGroups();
    }
  }
}
