package scheduling;

import auth.FaAuthStore;

/**
 * Reschedules the work of every active context: the event store names them, the scheduler takes each one.
 */
public class ContextRescheduler {
    public EventStore eventStore;
    public Scheduler scheduler;

    public interface EventStore {
        Iterable<FaAuthStore> activeContexts();
    }

    public interface Scheduler {
        void schedule(FaAuthStore context, int attempt);
    }
}
