package app.menu;

/**
 * A row of the expandable drawer menu: its group, and its child within the group (-1 for the group row).
 */
public class Position {
    public final int group;
    public final int child;

    public Position(int group, int child) {
        this.group = group;
        this.child = child;
    }
}
