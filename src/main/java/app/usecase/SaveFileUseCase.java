/*
 * Wraps CatalogApi.submitCatalogRequest as a kind 1 use case. executeWith passes a SaveFileParams,
 * and release calls d() on the disposables.
 */
package app.usecase;

import api.CatalogApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.io.File;

public class SaveFileUseCase extends BaseUseCase {

  public final CatalogApi service;

  public SaveFileUseCase(TaskExecutor executor, ResultProvider provider,
      CatalogApi service) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    SaveFileParams params = (SaveFileParams) input;
    // The whole SaveFileParams object goes to the service, not its separate fields, so the service
    // reads name and file itself.
    return service.submitCatalogRequest(params);
  }

  public static class SaveFileParams {

    public final String name;
    public final File file;

    public SaveFileParams(String name, File file, SaveFileParamsMarker marker) {
      this.name = name;
      this.file = file;
    }
  }
}
