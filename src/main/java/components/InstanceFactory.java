package components;

/**
 * Creates one component instance from its container (com.google.firebase.components.ComponentFactory).
 */
public interface InstanceFactory {
    Object create(ComponentLookup container);
}
