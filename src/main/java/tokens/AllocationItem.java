package tokens;

/**
 * Work that is told when a task completes.
 */
public interface AllocationItem {
    void complete();
}
