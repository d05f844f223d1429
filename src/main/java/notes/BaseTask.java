package notes;

/**
 * The notes screens' component, built by NotesComponentImpl.Builder.
 */
public interface BaseTask {
}
