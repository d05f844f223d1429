/*
 * Shows one FullImageFragment page for each attachment in the list.
 */
package galdatix;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talbelix.parkstreet.view.comman.FullImageFragment;

import java.util.List;

import app.feed.model.MediaAttachment;

/**
 * One page per media file of a University post, each shown by a FullImageFragment.
 */
public class MediaPagerAdapter extends FragmentStatePagerAdapter {
    public final List<MediaAttachment> media;

    public MediaPagerAdapter(FragmentManager manager, List<MediaAttachment> media) {
        // Only the visible page is resumed; the other pages stay merely started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.media = media;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is made on each call, because the state adapter destroys pages that go
        // off screen and asks for them again later.
        FullImageFragment fragment = new FullImageFragment();
        fragment.media = media.get(position);
        return fragment;
    }

    @Override
    public int getCount() {
        // Read on each call, so changes to the list need notifyDataSetChanged.
        return media.size();
    }
}
