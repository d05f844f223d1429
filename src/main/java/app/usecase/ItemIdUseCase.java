/*
 * Wraps SummaryApi.getSummaryByYear as a kind 1 use case. executeWith passes an ItemIdParams whose
 * int goes to the service, and release calls d() on the disposables.
 */
package app.usecase;

import api.SummaryApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.Objects;

public class ItemIdUseCase extends BaseUseCase {

  public final SummaryApi service;

  public ItemIdUseCase(TaskExecutor executor, ResultProvider provider,
      SummaryApi service) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    ItemIdParams params = (ItemIdParams) input;
    // A null input stops here with NullPointerException before the service is called.
    Objects.requireNonNull(params);
    return service.getSummaryByYear(params.itemId);
  }

  public static final class ItemIdParams {

    public final int itemId;

    public ItemIdParams(int itemId) {
      this.itemId = itemId;
    }
  }
}
