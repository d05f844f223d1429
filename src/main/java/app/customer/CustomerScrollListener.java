/*
 * Hooks the customer list into the shared endless-scroll base; only the page-load callback acts,
 * passing the adapter's loading flag, item count and total count to the fragment's presenter.
 */
package app.customer;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.EndlessScrollListener;

import com.talbelix.parkstreet.view.customer.CustomerFragment;
import com.talbelix.parkstreet.view.customer.CustomerSummaryAdapter;

public class CustomerScrollListener extends EndlessScrollListener {

    public final CustomerFragment fragment;

    public CustomerScrollListener(CustomerFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onFirstVisibleChanged(int firstVisibleItemPosition) {
    }

    @Override
    public void onScrollDeltaChanged(int dy) {
    }

    @Override
    public void onLoadNextPage(int page) {
        CustomerSummaryAdapter adapter = fragment.adapter;
        // The page argument from the base class is unused; paging position comes from the
        // adapter's counts.
        fragment.presenter.onScrolled(adapter.loadingMore, adapter.getItemCount(), fragment.adapter.getTotalCount());
    }
}
