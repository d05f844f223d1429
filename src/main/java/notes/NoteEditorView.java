package notes;

import android.content.Context;

import app.feed.NamedOption;

import presentation.base.BaseView;

/**
 * Note editor screen; its presenter is a NotesListView.
 */
public interface NoteEditorView extends BaseView {

    /** Takes the NotesPresenter (a NotesListView) the activity builds. */
    void setPresenter(Object presenter);

    Context getViewContext();

    void showPermission(NamedOption option);

    void setSaveEnabled(boolean enabled);

    void showNoteSaved();
}
