/*
 * Runnable that sets the order adapter's load-more row from a fixed mode. A nonzero mode shows the
 * row and a zero mode hides it, so it can be posted to run later.
 */
package app.orderstatus;

import com.talbelix.parkstreet.view.marketPlace.orderstatus.OrderListFragment;

public final class OrderRefreshRunnable implements Runnable {
    public final int mode;
    public final OrderListFragment fragment;

    @Override
    public final void run() {
        // Any nonzero mode counts as show, and only 0 hides the row.
        if (mode != 0) {
            OrderListFragment orderListFragment = this.fragment;
            orderListFragment.adapter.setLoadMoreVisible(true);
            return;
        }
        OrderListFragment orderListFragment = this.fragment;
        orderListFragment.adapter.setLoadMoreVisible(false);
    }

    public OrderRefreshRunnable(OrderListFragment orderListFragment, int i) {
        this.mode = i;
        this.fragment = orderListFragment;
    }
}
