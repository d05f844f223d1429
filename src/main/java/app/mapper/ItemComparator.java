/*
 * Comparator whose mode is fixed at construction by kind; both modes sort ascending. BY_COUNT and
 * BY_ORDER are shared instances for the two modes.
 */
package app.mapper;

import app.audit2.MenuItem2;
import app.feed.AccountOverviewItem;

import java.util.Comparator;

/**
 * Kind 0 orders overview items by order number, any other kind orders menu items by position.
 */
public final class ItemComparator implements Comparator {
    public final int kind;
    public static final ItemComparator BY_COUNT = new ItemComparator(0);
    public static final ItemComparator BY_ORDER = new ItemComparator(1);

    public ItemComparator(int type) {
        this.kind = type;
    }

    @Override
    public final int compare(Object x, Object y) {
        // Arguments are cast to the mode's element type, so using BY_COUNT on menu items or
        // BY_ORDER on overview items throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((AccountOverviewItem) x).getOrderNumber() - ((AccountOverviewItem) y).getOrderNumber();
            default:
                return Integer.compare(((MenuItem2) x).position, ((MenuItem2) y).position);
        }
    }
}
