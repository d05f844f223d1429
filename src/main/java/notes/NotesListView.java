/*
 * Contract for the note editor's presenter: choosing the note permission, logging the editor
 * screen, and sending the note through saveNote or updateNote; NotesPresenter implements it.
 */
package notes;

import android.app.Activity;

import java.util.List;

import app.feed.NamedOption;

import presentation.base.RetryableView;

public interface NotesListView extends RetryableView {

    void selectPermission(String permissionId, List<NamedOption> options);

    void openNoteEditor(Activity activity, String type, String noteId);

    void saveNote(String noteId, String catalogId, String pageId, String id, String series, String disableText);

    void updateNote(String noteId, String catalogId, String pageId, String id, String series);

    void onPermissionSelected(NamedOption option);
}
