package app.drawer;

/**
 * Hears the clicks of the drawer's group rows (the navigation adapter itself).
 */
public interface NavigationItemListener {
}
