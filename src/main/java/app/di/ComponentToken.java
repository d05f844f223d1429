package app.di;

/**
 * Marks the component's constructor as the builder's own; it carries nothing.
 */
public final class ComponentToken {
    private ComponentToken() {
    }
}
