package app.usecase;

import api.CatalogApi;
import app.feed.AuditSettings;
import app.feed.CategoryGroups;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

/**
 * Emits the catalog list, but only after the filters request has also run.
 */
public class RefreshSessionUseCase extends BaseUseCase<CategoryGroups> {

  public final CatalogApi sessionSource;

  public RefreshSessionUseCase(TaskExecutor executor, ResultProvider provider,
      CatalogApi sessionSource) {
    super(executor, provider, 0);
    this.sessionSource = sessionSource;
  }

  @Override
  public me.k_2<CategoryGroups> createObservable() {
    // Keeps the catalog list so it can be emitted after the filters load.
    CategoryGroups[] holder = new CategoryGroups[1];
    me.k_2<CategoryGroups> categories = sessionSource.getCatalogList();
    // The filters result (the user's permissions in the customer tool) is kept on the stored
    // list, which the h step below returns.
    return categories.g(groups -> {
      holder[0] = (CategoryGroups) groups;
      return sessionSource.getCatalogFilters();
    }).h(earlier -> {
      // A null list stored by the step above fails here.
      Objects.requireNonNull(holder[0]);
      holder[0].permissions = (AuditSettings) earlier;
      return holder[0];
    });
  }
}
