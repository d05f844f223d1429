package app.usecase;

/**
 * The unused marker argument of SaveFileUseCase.SaveFileParams' constructor (callers pass null).
 */
public final class SaveFileParamsMarker {
    private SaveFileParamsMarker() {
    }
}
