/*
 * Builds a UserAgentPublisher from every Library in the container, together with one process-wide
 * DelegateHolder registry that is created on first use with tag 0 and so holds an empty HashSet.
 */
package app.libraries;

import java.util.Set;

import components.ComponentLookup;
import components.InstanceFactory;

public final class LibraryVersionComponent implements InstanceFactory {

  public static final LibraryVersionComponent INSTANCE = new LibraryVersionComponent();

  @Override
  public Object create(ComponentLookup container) {
    Set<Library> versions = container.setOf(Library.class);
    // Lazily creates the shared library registry (double-checked locking).
    DelegateHolder registry = DelegateHolder.instance;
    if (registry == null) {
      synchronized (DelegateHolder.class) {
        // Reading the field again under the class lock ensures that two threads racing past the
        // first check create only one registry.
        registry = DelegateHolder.instance;
        if (registry == null) {
          registry = new DelegateHolder(0);
          DelegateHolder.instance = registry;
        }
      }
    }
    return new UserAgentPublisher(versions, registry);
  }

}
