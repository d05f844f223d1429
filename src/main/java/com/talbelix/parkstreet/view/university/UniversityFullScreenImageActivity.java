/*
 * Shows one media attachment full screen by passing it to a FullImageFragment with fullScreen set.
 * The attachment comes from the launching intent's "data" extra.
 */
package com.talbelix.parkstreet.view.university;

import android.os.Bundle;

import app.feed.model.MediaAttachment;
import com.talbelix.parkstreet.view.comman.FullImageFragment;
import com.parkstreet.R;

import presentation.base.BaseActivity;

public final class UniversityFullScreenImageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_layout);
        // The fragment is only created on first launch, because after recreation the fragment
        // manager restores the existing one along with its state.
        if (savedInstanceState == null) {
            Bundle extras = this.getIntent().getExtras();
            // Missing extras or a missing key both leave media null instead of throwing.
            MediaAttachment media = (MediaAttachment) (extras == null ? null : extras.getSerializable("data"));
            FullImageFragment fragment = new FullImageFragment();
            fragment.media = media;
            fragment.fullScreen = true;
            this.replaceFragment(R.id.container, fragment);
        }
    }
}
