package app.lorbetro;

import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.parkstreet.view.mycompany.MyCompanySearchFragment;

import app.common.ViewActionRunner;

/** Asks for the next page of the company search when the list is scrolled down. */
public class MyCompanySearchScrollListener extends RecyclerView.OnScrollListener {
    public final MyCompanySearchFragment fragment;

    public MyCompanySearchScrollListener(MyCompanySearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only scrolling down can reach the end of the list.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            recyclerView.post(new ViewActionRunner(this));
        }
    }
}
