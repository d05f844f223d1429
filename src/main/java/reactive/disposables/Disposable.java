package reactive.disposables;

/**
 * The readable name of {@link oe.c_2}. The handles that the flows of reactive.core.Observable hand to
 * their observers are of this type, so they serve under both names.
 */
public interface Disposable extends oe.c_2 {
}
