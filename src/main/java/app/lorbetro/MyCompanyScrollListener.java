package app.lorbetro;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbelix.parkstreet.view.mycompany.MyCompanyFragment;

import app.listener.EndlessScrollListener;

/**
 * Loads the next page of the user's companies when the list is scrolled to its end.
 */
public final class MyCompanyScrollListener extends EndlessScrollListener {
    public final MyCompanyFragment fragment;

    public MyCompanyScrollListener(MyCompanyFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadNextPage(int currentPage) {
        fragment.presenter.loadPage(currentPage);
    }

    @Override
    public void onScrollDeltaChanged(int dy) {
    }

    @Override
    public void onFirstVisibleChanged(int position) {
    }
}
