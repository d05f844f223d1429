package drawer;

/**
 * The profile drawer's component (ProfileDrawerComponentImpl): the profile view binder and the app component its presenter is built from.
 */
public interface DrawerComponent {
}
