/*
 * Feeds endless-scroll callbacks to the fragment's presenter. The page number passed in is
 * ignored; the adapter's load-more flag, item count and list size go to onScrolled, which decides
 * whether to fetch. The fragment's presenter and adapter must be set before scrolling.
 */
package app.salesinvoice.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbelix.parkstreet.view.salesinvoice.SalesInVoiceFragment;

import app.listener.EndlessScrollListener;

public class SalesInvoiceScrollListener extends EndlessScrollListener {
    public final SalesInVoiceFragment fragment;

    public SalesInvoiceScrollListener(SalesInVoiceFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    /**
     * The page argument is not used; the presenter derives paging from adapter state.
     */
    @Override
    public void onLoadNextPage(int page) {
        SalesInvoiceView presenter = fragment.presenter;
        presenter.onScrolled(fragment.adapter.showLoadMore, fragment.adapter.getItemCount(), fragment.adapter.items.size());
    }

    @Override
    public void onScrollDeltaChanged(int d) {

    }

    @Override
    public void onFirstVisibleChanged(int firstVisiblePosition) {

    }
}
