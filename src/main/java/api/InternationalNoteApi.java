/*
 * Declares note calls keyed by string ids, each wrapped in k_2.
 */
package api;

import java.util.List;

import app.feed.BaseResponse;
import app.feed.InternationalNote;
import reactive.core.k_2;

public interface InternationalNoteApi {
    /**
     * Takes three strings in the order id, type, code. They share one type, so the compiler cannot
     * catch a misordered call.
     */
    k_2<List<InternationalNote>> getInternationalNotes(String noteId,
                                                       String noteType, String noteCode);

    k_2<BaseResponse> deleteInternationalNoteById(String noteId);

    k_2<BaseResponse> updateInternationalNote(String noteId,
                                              String internationalNoteId);

    /**
     * Differs from deleteInternationalNoteById by also taking a client id; both yield a
     * BaseResponse.
     */
    k_2<BaseResponse> deleteInternationalNote(String noteId,
                                              String clientId);

}
