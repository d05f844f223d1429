package addnote;

import android.app.Activity;
import android.text.TextUtils;

import app.common.AnalyticsTracker;
import app.usecase.LorbeTroUpdateRequest;
import app.usecase.PairFetchUseCase;

/**
 * Presenter of the web note editor. It holds the add and edit requests of the notes API for the
 * screen's lifetime and logs which editor is shown.
 */
public class NoteWebPresenterImpl implements NoteWebPresenter {

    public final NoteWebView view;
    public final LorbeTroUpdateRequest createNoteTask;
    public final PairFetchUseCase updateNoteTask;
    public final AnalyticsTracker tracker;

    public NoteWebPresenterImpl(NoteWebView view, LorbeTroUpdateRequest createNoteTask, PairFetchUseCase updateNoteTask,
                                AnalyticsTracker tracker) {
        this.view = view;
        this.createNoteTask = createNoteTask;
        this.updateNoteTask = updateNoteTask;
        this.tracker = tracker;
    }

    @Override
    public void logScreenView(Activity activity, String screenName, String noteId) {
        tracker.logScreenView(activity, TextUtils.isEmpty(noteId) ? "Create Note" : "Update Note");
    }

    @Override
    public void release() {
        createNoteTask.release();
        updateNoteTask.release();
    }
}
