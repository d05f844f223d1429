package app.di;

/**
 * Marks the component builder's constructor as the graph's own; it carries nothing.
 */
public final class BuilderToken {
    private BuilderToken() {
    }
}
