package auth;

/**
 * A context whose work the rescheduler hands to its scheduler again.
 */
public interface FaAuthStore {
}
