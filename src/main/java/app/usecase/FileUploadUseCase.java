/*
 * Wraps ExperienceApi.uploadProfilePicture as a kind 1 use case. executeWith passes a
 * FileUploadParams whose File goes to the service, and release calls d() on the disposables.
 */
package app.usecase;

import api.ExperienceApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.io.File;

public class FileUploadUseCase extends BaseUseCase {

  public final ExperienceApi service;

  public FileUploadUseCase(TaskExecutor executor, ResultProvider provider,
      ExperienceApi service) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    // A wrong input type throws ClassCastException; null fails when file is read.
    FileUploadParams params = (FileUploadParams) input;
    return service.uploadProfilePicture(params.file);
  }

  public static class FileUploadParams {

    public final File file;

    public FileUploadParams(File file) {
      this.file = file;
    }
  }
}
