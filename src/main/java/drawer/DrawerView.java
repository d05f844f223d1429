package drawer;

/**
 * The screen that hosts the navigation drawer (the dashboard).
 */
public interface DrawerView {
}
