/*
 * Links endless scrolling of the cash list to the presenter: when the base listener asks for the
 * next page, the presenter decides from the adapter's loading flag and its two counts whether to
 * load more.
 */
package app.cash;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbelix.parkstreet.view.cash.CashAdapter;
import com.talbelix.parkstreet.view.cash.CashFragment;

import app.listener.EndlessScrollListener;

public class CashPageScrollListener extends EndlessScrollListener {
    public final CashFragment fragment;

    public CashPageScrollListener(CashFragment fragment, LinearLayoutManager manager) {
        super(manager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadNextPage(int page) {
        CashAdapter adapter = fragment.adapter;
        fragment.presenter.loadMoreIfNeeded(adapter.loadingMore, adapter.getItemCount(), fragment.adapter.items.size());
    }

    @Override
    public void onScrollDeltaChanged(int dy) {}

    @Override
    public void onFirstVisibleChanged(int position) {}
}
