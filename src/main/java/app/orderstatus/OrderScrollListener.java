/*
 * Endless-scroll hook for the order list. Whenever its base class calls onLoadNextPage, it
 * forwards the adapter's showLoadMore flag and the number of loaded orders to the presenter's
 * onScrolled, which decides whether to fetch. The other two callbacks do nothing.
 */
package app.orderstatus;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbelix.parkstreet.view.marketPlace.orderstatus.OrderListFragment;

import app.listener.EndlessScrollListener;

public final class OrderScrollListener extends EndlessScrollListener {
    public final OrderListFragment fragment;

    public OrderScrollListener(OrderListFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onFirstVisibleChanged(int visibleItemCount) {
    }

    @Override
    public void onLoadNextPage(int visibleItemCount) {
        // The adapter's showLoadMore flag is passed in as the loading flag, and the order count is
        // passed in as the page number.
        this.fragment.getPresenter().onScrolled(this.fragment.adapter.showLoadMore, this.fragment.adapter.orders.size());
    }

    @Override
    public void onScrollDeltaChanged(int dy) {
    }
}
