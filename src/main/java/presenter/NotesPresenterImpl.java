/*
 * Drives the notes screen, where the list itself is a web page. It hands editor requests to the
 * view along with the navigator. It deletes a note through the delete use case and routes the
 * reply to a snackbar or to onDataChanged. destroy releases both use cases.
 */
package presenter;

import android.os.Bundle;

import com.talbelix.parkstreet.navigation.Navigator;

import app.common.AnalyticsTracker;
import app.feed.BaseResponse;
import app.provider.ErrorResult;
import app.usecase.DeleteNoteUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.TransferUseCase;

/**
 * Presenter of the web notes list. The list itself is the web page; this opens the editor and
 * deletes notes through the notes API, then lets the view reload the page.
 */
public class NotesPresenterImpl implements NotesPresenter {

    public final NotesView view;
    public final DeleteNoteUseCase deleteUseCase;
    public final TransferUseCase notesUseCase;
    public final AnalyticsTracker tracker;
    public final Navigator navigator;

    public NotesPresenterImpl(NotesView view, DeleteNoteUseCase deleteUseCase, TransferUseCase notesUseCase,
                              AnalyticsTracker tracker, Navigator navigator) {
        this.view = view;
        this.deleteUseCase = deleteUseCase;
        this.notesUseCase = notesUseCase;
        this.tracker = tracker;
        this.navigator = navigator;
    }

    @Override
    public void openNoteEditor(Bundle bundle) {
        view.navigateToAddNote(navigator, bundle);
    }

    @Override
    public void onItemSelected(String noteId, String menuItemId) {
        // Progress is shown before the request starts. Both outcomes below call hideError first.
        view.showProgress();
        deleteUseCase.executeWith(new EmptySubscriber() {
            @Override
            public void onNext(Object result) {
                // The result is cast straight to BaseResponse, so the delete use case must emit
                // that type.
                BaseResponse response = (BaseResponse) result;
                view.hideError();
                // A reply flagged as an error shows its message in a snackbar and leaves the page
                // as it is; otherwise onDataChanged lets the view reload.
                if (response.getHasError()) {
                    view.showSnackbar(response.getMessage());
                } else {
                    view.onDataChanged(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable error) {
                view.hideError();
                // The failure is wrapped in an ErrorResult, and false goes with it to showError.
                view.showError(new ErrorResult((Exception) error), false);
            }
        }, new DeleteNoteUseCase.DeleteNoteParams(noteId, menuItemId));
    }

    @Override
    public void destroy() {
        // Both use cases are released here, including notesUseCase, which this class calls nowhere
        // else.
        deleteUseCase.release();
        notesUseCase.release();
    }
}
