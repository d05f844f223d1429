package app.provider;

/**
 * Gives NoteService the remote notes source (app.remote.InternationalNoteApi, the repository that
 * makes the notes calls).
 */
public class NoteSourceProvider {
    public final Object remoteApi;

    public NoteSourceProvider(app.remote.InternationalNoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    public NoteSourceProvider get() {
        return this;
    }
}
