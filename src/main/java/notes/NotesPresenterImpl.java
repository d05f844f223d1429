/*
 * fetchNotes shows progress and sends the section, posting and series to the transfer use case,
 * then shows the returned list. deleteNote sends the catalog and activity ids to the delete use
 * case. Both callbacks clear any shown error before showing a result, and failures are wrapped in
 * ErrorResult. openAddNote forwards the bundle and the stored navigator to the view, and destroy
 * releases the non-null use cases.
 */
package notes;

import android.os.Bundle;

import com.talbelix.parkstreet.navigation.Navigator;

import java.util.List;
import java.util.Objects;

import app.common.AnalyticsTracker;
import app.feed.BaseResponse;
import app.feed.InternationalNote;
import app.provider.ErrorResult;
import app.usecase.DeleteNoteUseCase;
import app.usecase.EmptySubscriber;
import app.usecase.TransferUseCase;

public class NotesPresenterImpl implements NotesDataSource {

    public final NotesSettingsView view;
    public final AnalyticsTracker tracker;
    public final TransferUseCase notesRepository;
    public final DeleteNoteUseCase deleteRepository;

    /**
     * Not final, unlike the other fields; it is handed to the view each time openAddNote runs.
     */
    public Navigator navigator;

    public NotesPresenterImpl(NotesSettingsView notesView, TransferUseCase repository, DeleteNoteUseCase deleteUseCase, AnalyticsTracker tracker, Navigator navigator) {
        this.view = notesView;
        this.notesRepository = repository;
        this.deleteRepository = deleteUseCase;
        this.tracker = tracker;
        this.navigator = navigator;
    }

    @Override
    public void openAddNote(Bundle args) {
        view.navigateToAddNote(navigator, args);
    }

    @Override
    public void deleteNote(String catalogId, String activityId) {
        view.showProgress();
        deleteRepository.executeWith(new EmptySubscriber() {
            @Override
            public void onNext(Object newObject) {
                BaseResponse newBaseResponse = (BaseResponse) newObject;
                view.hideError();
                // A response flagged as an error shows its message in a snackbar; otherwise the
                // message goes to the string form of showError.
                if (newBaseResponse.getHasError()) {
                    view.showSnackbar(newBaseResponse.getMessage());
                } else {
                    view.showError(newBaseResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable error) {
                view.hideError();
                view.showError(new ErrorResult((Exception) error), false);
            }
        }, new DeleteNoteUseCase.DeleteNoteParams(catalogId, activityId));
    }

    @Override
    public void fetchNotes(String sectionId, String posting, String series) {
        tracker.readTimestamp();
        view.showProgress();
        notesRepository.executeWith(new EmptySubscriber() {
            @Override
            public void onNext(Object newObject) {
                // The cast is unchecked, so a list with other element types passes here and fails
                // only where an element is read as InternationalNote.
                List<InternationalNote> newNoteList = (List<InternationalNote>) newObject;

                view.hideError();
                view.showNotes(newNoteList);

                Objects.requireNonNull(tracker);
            }

            @Override
            public void onError(Throwable error) {
                Objects.requireNonNull(tracker);
                view.hideError();
                view.showError(new ErrorResult((Exception) error), false);
            }
        }, new TransferUseCase.TransferRequest(sectionId, posting, series));
    }

    @Override
    public void destroy() {
        if (notesRepository != null) {
            notesRepository.release();
        }
        if (deleteRepository != null) {
            deleteRepository.release();
        }
    }
}
