/*
 * Extends the endless scroll listener only to pass its next-page callback on to the fragment's
 * presenter. The first-visible and scroll-delta callbacks do nothing.
 */
package university;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talbelix.parkstreet.view.university.UniversityFragment;

import app.listener.EndlessScrollListener;

/**
 * Relays end-of-list scrolling of the University list to its presenter.
 */
public class UniversityScrollListener extends EndlessScrollListener {
    public final UniversityFragment fragment;

    public UniversityScrollListener(UniversityFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onFirstVisibleChanged(int firstVisibleItem) {
    }

    @Override
    public void onScrollDeltaChanged(int deltaY) {
    }

    @Override
    public void onLoadNextPage(int page) {
        // Each callback is forwarded as it comes; any guard against repeated pages lies in the
        // presenter's loadNextPage.
        fragment.getPresenter().loadNextPage();
    }
}
