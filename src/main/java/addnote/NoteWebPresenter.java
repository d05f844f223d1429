package addnote;

import android.app.Activity;

/**
 * Presenter of the web note editor; the page itself saves the note.
 */
public interface NoteWebPresenter {

    /** Logs the editor as "Create Note" for an empty noteId, else as "Update Note". */
    void logScreenView(Activity activity, String screenName, String noteId);

    /** Releases the note requests. */
    void release();
}
