package presenter;

import android.os.Bundle;

import presentation.base.RetryableView;

/**
 * Presenter of the web notes list: opens the editor and deletes a note.
 */
public interface NotesPresenter extends RetryableView {

    void openNoteEditor(Bundle bundle);

    /** Deletes the note noteId; menuItemId goes with the request as the page's menu item. */
    void onItemSelected(String noteId, String menuItemId);
}
