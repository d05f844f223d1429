/*
 * Listens for page changes in the media pager. The previous arrow is shown only after the first
 * page, and the next arrow only before the last.
 */
package galdatix;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.parkstreet.R;
import com.talbelix.parkstreet.view.university.detail.GaldaTixFragment;

/**
 * Shows the previous and next arrows of the media pager only where there is a page to go to.
 */
public class UniversityMediaView implements ViewPager.OnPageChangeListener {
    public final GaldaTixFragment fragment;

    public UniversityMediaView(GaldaTixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        View root = fragment.getView();
        // With no view there are no arrows to update.
        if (root == null) {
            return;
        }
        ViewPager pager = root.findViewById(R.id.mediaPager);
        // With 3 pages, last is 2: position 0 hides previous and shows next, and position 2 does
        // the reverse. With a single page or no adapter, last is 0, so both arrows are hidden.
        int last = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount() - 1;
        root.findViewById(R.id.prevImageView).setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.nextImageView).setVisibility(position < last ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
