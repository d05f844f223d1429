/*
 * Orders audit menu rows by position, ascending, through one shared stateless instance.
 */
package app.audit2;

import java.util.Comparator;

public final class PositionComparator implements Comparator<MenuItem2>
{
    @Override public int compare(final MenuItem2 left, final MenuItem2 right)
    {
        // Integer.compare cannot overflow the way subtraction can. Example: positions 0 and 21
        // give a negative result, so the 0 row comes first.
        return Integer.compare(left.position, right.position);
    }

    public static final PositionComparator INSTANCE = new PositionComparator();
}
