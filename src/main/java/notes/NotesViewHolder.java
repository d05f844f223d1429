/*
 * Holds one notes view: each constructor sets its own field and leaves the other null.
 */
package notes;

public class NotesViewHolder {

    public NotesSettingsView notesView;
    public NoteEditorView editorView;

    public NotesViewHolder(NotesSettingsView view) {
        this.notesView = view;
    }

    public NotesViewHolder(NoteEditorView editorView) {
        this.editorView = editorView;
    }

}
