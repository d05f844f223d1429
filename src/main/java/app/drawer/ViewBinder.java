/*
 * Holds one of two view types; each constructor sets one field and leaves the other null.
 */
package app.drawer;

public class ViewBinder {
    public NavigationDrawerView drawerView;
    public ErrorView errorView;

    public ViewBinder(NavigationDrawerView view) {
        this.drawerView = view;
    }

    public ViewBinder(ErrorView view) {
        this.errorView = view;
    }
}
