package components;

import com.google.firebase.components.ComponentContainer;

/**
 * The container Firebase components are created from (com.google.firebase.components.ComponentContainer).
 */
public interface ComponentLookup extends ComponentContainer {
}
