/*
 * Declares the note operations: one fetch taking user, pass and code, plus add, delete and edit
 * calls that each yield an ApiResponse.
 */
package app.remote;

import app.model3.NotesResponse;
import app.response2.ApiResponse;

public interface InternationalNoteApi {


    me.k_2<NotesResponse> getInternationalNotes(String user, String pass, String code);

    me.k_2<ApiResponse> addInternationalNote(String json);

    me.k_2<ApiResponse> deleteInternationalNote(String token, String client);

    me.k_2<ApiResponse> editInternationalNote(String name, String surname);

}
