/*
 * Links endless scrolling of the SelveNex list to the presenter: when the base listener asks for
 * another page, it passes the adapter's load-more flag and sizes to updateSummary.
 */
package app.selvenex;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbelix.parkstreet.view.selvenex.SelveNexSummaryAdapter;

import app.listener.EndlessScrollListener;

public class SelveNexPageListener extends EndlessScrollListener {

    public final com.talbelix.parkstreet.view.selvenex.SelveNexFragment fragment;

    public SelveNexPageListener(final com.talbelix.parkstreet.view.selvenex.SelveNexFragment fragment, final LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadNextPage(int page) {
        final SelveNexView presenter = fragment.presenter;
        final SelveNexSummaryAdapter summaryAdapter = fragment.adapter;
        // The page argument is not passed on: getItemCount() goes into updateSummary's pageNumber
        // parameter and items.size() into totalCount.
        presenter.updateSummary(summaryAdapter.showLoadMore, summaryAdapter.getItemCount(), fragment.adapter.items.size());
    }

    /**
     * Both scroll hooks are empty, so changes to the first visible item and the scroll delta have
     * no effect here.
     */
    @Override
    public void onFirstVisibleChanged(int firstVisibleItem) {
        //DO NOTHING
    }

    @Override
    public void onScrollDeltaChanged(int deltaY) {
        //DO NOTHING
    }
}
