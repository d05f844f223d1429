package notes;

/**
 * Module of the notes component; the component reads nothing from it.
 */
public class NotesModule {
}
