package presenter;

/**
 * Marks the component constructor that only a Builder calls; never instantiated.
 */
public final class BuilderMarker {
    private BuilderMarker() {
    }
}
