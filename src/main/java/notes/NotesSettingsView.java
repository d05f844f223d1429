/*
 * View contract that NotesPresenterImpl drives: navigation to the add-note screen, the notes list,
 * and a plain-text error message beside BaseView's error display.
 */
package notes;

import android.os.Bundle;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;

import app.feed.InternationalNote;

import presentation.base.BaseView;

public interface NotesSettingsView extends BaseView {

    void navigateToAddNote(Navigator navigator, Bundle bundle);

    void showNotes(List<InternationalNote> notes);

    void showError(String errorMessage);
}
