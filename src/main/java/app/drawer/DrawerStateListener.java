/*
 * Callbacks for when the drawer finishes opening and closing.
 */
package app.drawer;

public interface DrawerStateListener {
    void onDrawerOpened();
    void onDrawerClosed();
}
