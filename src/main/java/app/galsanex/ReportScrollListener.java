/*
 * Links endless scrolling to the report presenter. When another page is needed, it ignores the
 * page number and passes the adapter's loadMore flag, item count and item list size to onScrolled.
 * The other two callbacks do nothing.
 */
package app.galsanex;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.EndlessScrollListener;

import com.talbelix.parkstreet.view.arreports.GalsaNexFragment;

public class ReportScrollListener extends EndlessScrollListener {

    public final GalsaNexFragment fragment;

    public ReportScrollListener(GalsaNexFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadNextPage(int page) {
        fragment.presenter.onScrolled(fragment.adapter.loadMore, fragment.adapter.getItemCount(), fragment.adapter.items.size());
    }

    @Override
    public void onScrollDeltaChanged(int dy) {

    }

    @Override
    public void onFirstVisibleChanged(int first) {

    }
}
