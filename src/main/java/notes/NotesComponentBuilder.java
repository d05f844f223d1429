package notes;

/**
 * Handed to NotesComponentImpl.Builder, which takes nothing from it.
 */
public class NotesComponentBuilder {
}
