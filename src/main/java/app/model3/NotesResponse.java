/*
 * Holds a list of UserEntity notes, exposed only through getNotes.
 */
package app.model3;

import java.util.List;

public class NotesResponse {

    @k7.b_2("notes")
    private List<UserEntity> notes;

    public List<UserEntity> getNotes() {
        return notes;
    }
}
