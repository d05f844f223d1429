/*
 * Wraps UploadApi.submitUpload as a kind 1 use case. executeWith passes an UploadParams built from
 * several strings and a File, and release calls d() on the disposables.
 */
package app.usecase;

import api.UploadApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.io.File;

public class UploadUseCase extends BaseUseCase {

  public final UploadApi service;

  public UploadUseCase(TaskExecutor executor, ResultProvider provider,
      UploadApi service) {
    super(executor, provider, 1);
    this.service = service;
  }

  @Override
  public me.k_2 createObservableFor(Object input) {
    UploadParams params = (UploadParams) input;
    // The whole UploadParams object goes to the service, so the service reads its four strings and
    // the file itself.
    return service.submitUpload(params);
  }

  public static class UploadParams {

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final File file;

    public UploadParams(String leading, String first, String second,
        String third, String extra, String fourth, File file, UploadParamsMarker marker) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.file = file;
    }
  }
}
