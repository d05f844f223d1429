package presenter;

import android.os.Bundle;

import com.talbelix.parkstreet.navigation.Navigator;

import presentation.base.BaseView;

/**
 * The web notes list screen (NoteListFragment) as its presenter drives it.
 */
public interface NotesView extends BaseView {

    /** Opens the note editor with the bundle the screen built. */
    void navigateToAddNote(Navigator navigator, Bundle bundle);

    /** A note changed on the server; msg is the server's message. */
    void onDataChanged(String msg);
}
