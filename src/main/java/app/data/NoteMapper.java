/*
 * Maps note responses for NoteService. Kind 2 turns a NotesResponse into a list of
 * InternationalNote, and every other kind passes an ApiResponse to the adapter's toBaseResponse.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.config.AppConfig;
import app.config.UrlProvider;
import app.feed.InternationalNote;
import app.mapper.ExamAdapter;
import app.model3.NotesResponse;
import app.model3.UserEntity;
import app.response2.ApiResponse;
import reactive.functions.Function;

public final class NoteMapper implements Function {

    public final int kind;
    public final ExamAdapter mapper;


    @Override
    public final Object apply(Object item) {
        // The default label is listed first, but it still catches every kind except 2, so kinds 0,
        // 1 and 3 share one conversion.
        switch (kind) {
            default:
                return mapper.toBaseResponse((ApiResponse) item);
            case 2: {
                ExamAdapter mapper = this.mapper;
                NotesResponse response = (NotesResponse) item;
                Objects.requireNonNull(mapper);

                String url = ((UrlProvider) AppConfig.getInstance().urlProvider).getBaseUrl();

                ArrayList<InternationalNote> notes = new ArrayList<>();
                // A null note list returns an empty list, while a null note inside the list throws
                // NullPointerException.
                List<UserEntity> internationalNotes = response.getNotes();
                if (internationalNotes != null) {
                    for (UserEntity internationalNote : internationalNotes) {
                        InternationalNote item2 = new InternationalNote();
                        item2.content = internationalNote.getContent();
                        // The date comes from getEnCreatedAt and the id from getRecordId; the
                        // other fields copy from getters of matching name.
                        item2.date = internationalNote.getEnCreatedAt();
                        item2.firstName = internationalNote.getFirstName();
                        item2.id = internationalNote.getRecordId();
                        item2.lastName = internationalNote.getLastName();
                        item2.permissionId = internationalNote.getPermissionId();
                        url.substring(0, url.length() - 1);
                        notes.add(item2);
                    }
                }
                return notes;
            }
        }
    }

    public NoteMapper(ExamAdapter mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }
}
