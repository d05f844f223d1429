package sync;

/**
 * Runs a section of work while a lock is held.
 */
public class LockGuard {
    public interface Section {
        Object execute();
    }
}
