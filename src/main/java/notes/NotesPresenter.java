/*
 * Keeps the chosen permission id in a field and writes it into every outgoing note request.
 * saveNote and updateNote each check the content and disable the save control before building the
 * same JSON body; saveNote sends it with disableText through updateNoteTask, while updateNote
 * sends it alone through createNoteTask. Both show a server error message in a snackbar, or the
 * saved state on success. Any exception thrown while building or starting the request is logged,
 * and the method returns normally. A permission should be chosen first, or permission_id has no
 * value.
 */
package notes;

import android.app.Activity;
import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import app.common.AnalyticsTracker;
import app.feed.BaseResponse;
import app.feed.NamedOption;
import app.provider.ErrorResult;
import app.usecase.LorbeTroUpdateRequest;
import app.usecase.EmptySubscriber;
import app.usecase.PairFetchUseCase;
import app.util2.Logger;

public class NotesPresenter implements NotesListView {

    public final AnalyticsTracker tracker;
    /**
     * Every view call in this class goes through this field.
     */
    public final NoteEditorView presenter;
    public final PairFetchUseCase updateNoteTask;
    public final LorbeTroUpdateRequest createNoteTask;
    /**
     * Set only by onPermissionSelected or selectPermission; null until one of them picks an
     * option.
     */
    public String permissionId;

    public NotesPresenter(NoteEditorView presenter, LorbeTroUpdateRequest createNoteTask, PairFetchUseCase updateNoteTask, AnalyticsTracker tracker) {
        this.presenter = presenter;
        this.createNoteTask = createNoteTask;
        this.updateNoteTask = updateNoteTask;
        this.tracker = tracker;
    }

    @Override
    public void onPermissionSelected(NamedOption permission) {
        // A null option is ignored and the previous id stays.
        if (permission != null) {
            this.permissionId = permission.getId();
            presenter.showPermission(permission);
        }
    }

    @Override
    public void openNoteEditor(Activity activity, String type, String noteId) {
        // A null or empty noteId logs the create screen, and any other value logs the update
        // screen.
        if (TextUtils.isEmpty(noteId)) {
            tracker.logScreenView(activity, "Create Note");
        } else {
            tracker.logScreenView(activity, "Update Note");
        }
    }

    @Override
    public void saveNote(String content, String token, String pageId, String id, String series, String disableText) {
        try {
            tracker.readTimestamp();
            // Empty or null content sends nothing and turns the save control back on.
            if (TextUtils.isEmpty(content)) {
                presenter.setSaveEnabled(true);
                return;
            }
            // Disabled before the body is built, so the control is off while the request runs.
            presenter.setSaveEnabled(false);

            final String NOTE_CONTENT = "content";
            final String SERIES_ID = "entity_id";
            final String TAG_ID = "entity_kind";
            final String PAGE_ID = "menu_item_id";
            final String PERMISSION_ID = "permission_id";
            final String TOOL_ID = "tool_id";

            JSONObject jsonParams = new JSONObject();

            // Keys follow the constants, not the parameter names: token goes under entity_id,
            // pageId under entity_kind, id under menu_item_id and series under tool_id. With
            // Android's org.json, putting a null value removes the key, so any null argument,
            // permissionId included, is left out of the body.
            jsonParams.put(NOTE_CONTENT, content);
            jsonParams.put(SERIES_ID, token);
            jsonParams.put(TAG_ID, pageId);
            jsonParams.put(PAGE_ID, id);
            jsonParams.put(PERMISSION_ID, permissionId);
            jsonParams.put(TOOL_ID, series);

            presenter.showProgress();
            // The pair pairs disableText with the serialized body.
            updateNoteTask.executeWith(new EmptySubscriber() {
                @Override
                public void onNext(Object newObject) {
                    BaseResponse newBaseResponse = (BaseResponse) newObject;
                    presenter.hideError();
                    // hideError runs first in both branches, so an earlier error is cleared
                    // whether the server reports a failure or the note is saved.
                    if (newBaseResponse.getHasError()) {
                        Objects.requireNonNull(tracker);
                        presenter.showSnackbar(newBaseResponse.getMessage());
                    } else {
                        presenter.showNoteSaved();
                        Objects.requireNonNull(tracker);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    Objects.requireNonNull(tracker);
                    presenter.hideError();
                    presenter.showError(new ErrorResult((Exception) error), false);
                }
            }, new PairFetchUseCase.PairFetchParams(disableText, jsonParams.toString()));
        } catch (Exception e) {
            // Catches JSONException from put and anything else thrown up to and including
            // executeWith; the message is logged and nothing is shown to the user.
            Logger.error("Exception", e.toString());
        }
    }

    @Override
    public void updateNote(String content, String token, String pageId, String id, String series) {
        try {
            tracker.readTimestamp();
            if (TextUtils.isEmpty(content)) {
                presenter.setSaveEnabled(true);
                return;
            }
            presenter.setSaveEnabled(false);

            final String NOTE_CONTENT = "content";
            final String SERIES_ID = "entity_id";
            final String TAG_ID = "entity_kind";
            final String PAGE_ID = "menu_item_id";
            final String PERMISSION_ID = "permission_id";
            final String TOOL_ID = "tool_id";

            JSONObject jsonParams = new JSONObject();

            jsonParams.put(NOTE_CONTENT, content);
            jsonParams.put(SERIES_ID, token);
            jsonParams.put(TAG_ID, pageId);
            jsonParams.put(PAGE_ID, id);
            jsonParams.put(PERMISSION_ID, permissionId);
            jsonParams.put(TOOL_ID, series);

            presenter.showProgress();
            createNoteTask.executeWith(new EmptySubscriber() {
                @Override
                public void onNext(Object newObject) {
                    BaseResponse newBaseResponse = (BaseResponse) newObject;
                    presenter.hideError();
                    if (newBaseResponse.getHasError()) {
                        Objects.requireNonNull(tracker);
                        presenter.showSnackbar(newBaseResponse.getMessage());
                    } else {
                        presenter.showNoteSaved();
                        Objects.requireNonNull(tracker);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    Objects.requireNonNull(tracker);
                    presenter.hideError();
                    presenter.showError(new ErrorResult((Exception) error), false);
                }
            }, new LorbeTroUpdateRequest.LorbeTroParams(jsonParams.toString()));
        } catch (Exception e) {
            Logger.error("Exception", e.toString());
        }
    }

    @Override
    public void selectPermission(String permissionId, List<NamedOption> options) {
        // With an id and a non-empty list, only an option whose id equals it is applied; if none
        // match, nothing changes and no default is picked. For example, id "b" with options "a"
        // and "b" shows "b", while id "z" changes nothing.
        if (permissionId != null && options != null && !options.isEmpty()) {
            for (NamedOption option : options) {
                if (permissionId.equals(option.getId())) {
                    this.permissionId = permissionId;
                    presenter.showPermission(option);
                    return;
                }
            }
        } else if (options != null && !options.isEmpty()) {
            NamedOption option = options.get(0);
            this.permissionId = option.getId();
            presenter.showPermission(option);
        }
    }

    @Override
    public void destroy() {
        // Each use case is released only when non-null.
        if (createNoteTask != null) {
            createNoteTask.release();
        }
        if (updateNoteTask != null) {
            updateNoteTask.release();
        }
    }
}
