/*
 * Operations the notes list screen calls: fetch notes, open the add-note screen, and delete a
 * note; NotesPresenterImpl implements them.
 */
package notes;

import android.os.Bundle;

import presentation.base.RetryableView;

public interface NotesDataSource extends RetryableView {

    void fetchNotes(String sectionId, String posting, String series);

    void openAddNote(Bundle bundle);

    void deleteNote(String seriesId, String token);
}
