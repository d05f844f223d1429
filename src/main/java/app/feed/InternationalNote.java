package app.feed;

/**
 * One note on an entity as the notes list shows it; NoteMapper fills it from the server's note.
 */
public class InternationalNote {
    public String id;
    public String content;
    public String date;
    public String firstName;
    public String lastName;
    public String permissionId;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
