package notes;

import app.feed.NamedOption;

import presentation.base.BaseView;
import presentation.base.DataView;

/**
 * Note editor screen, with DataView parameterised by NotesListView.
 */
public interface NoteEditorView extends BaseView, DataView<NotesListView> {

    void showPermission(NamedOption option);

    void setSaveEnabled(boolean enabled);

    void showNoteSaved();
}
