/*
 * Serves the international note API. Each call takes the remote api from the note source provider,
 * casts it to the remote note api, sends the request and maps the stream with NoteMapper. Only the
 * list call uses kind 2 and yields notes; the rest map to BaseResponse.
 */
package app.data;

import java.util.List;
import java.util.Objects;

import api.InternationalNoteApi;
import app.feed.BaseResponse;
import app.feed.InternationalNote;
import app.mapper.ExamAdapter;
import app.provider.NoteSourceProvider;
import reactive.core.Observable;

public class NoteService implements InternationalNoteApi {

    public final NoteSourceProvider source;
    public final ExamAdapter mapper;

    public NoteService(NoteSourceProvider source, ExamAdapter mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public reactive.core.k_2<List<InternationalNote>> getInternationalNotes(String message, String pageNumber, String pageSize) {
        // Page number and size are passed on as text without parsing or checking.
        Observable observable = ((app.remote.InternationalNoteApi) source.get().remoteApi).getInternationalNotes(message, pageNumber, pageSize);
        Objects.requireNonNull(mapper);
        return observable.map(new NoteMapper(mapper, 2));
    }

    @Override
    public reactive.core.k_2<BaseResponse> deleteInternationalNoteById(String internationalParentMsgId) {
        // Deleting by parent message id sends the id through the remote api's addInternationalNote
        // call.
        Observable observable = ((app.remote.InternationalNoteApi) source.get().remoteApi).addInternationalNote(internationalParentMsgId);
        Objects.requireNonNull(mapper);
        return observable.map(new NoteMapper(mapper, 1));
    }

    @Override
    public reactive.core.k_2<BaseResponse> updateInternationalNote(String internationalNoteMessage, String note) {
        Observable observable = ((app.remote.InternationalNoteApi) source.get().remoteApi).editInternationalNote(internationalNoteMessage, note);
        Objects.requireNonNull(mapper);
        // Kinds 0, 1 and 3 all reach NoteMapper's default branch, so these three calls convert
        // their responses the same way.
        return observable.map(new NoteMapper(mapper, 0));
    }

    @Override
    public reactive.core.k_2<BaseResponse> deleteInternationalNote(String internationalNoteRecordId, String permissionId) {
        Observable observable = ((app.remote.InternationalNoteApi) source.get().remoteApi).deleteInternationalNote(internationalNoteRecordId, permissionId);
        Objects.requireNonNull(mapper);
        return observable.map(new NoteMapper(mapper, 3));
    }
}
