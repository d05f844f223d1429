package app.usecase;

/**
 * Last parameter of the UploadParams constructor; callers pass null.
 */
public final class UploadParamsMarker {
    private UploadParamsMarker() {
    }
}
