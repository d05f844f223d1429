/*
 * Base screen for activities that show content under a toolbar with a profile drawer. onCreate
 * sets the layout, binds views, sets the back icon and the activity title, fills R.id.container
 * from the subclass and installs the toolbar as the action bar.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import drawer.ProfileDrawerView;

public abstract class ProfileDrawerActivity extends BaseViewActivity implements ProfileDrawerView {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout_with_profile_drawer);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Load toolbar appearance
        setLeftButtonImage(R.drawable.ic_back);
        setToolbarTitle(getTitle().toString());

        // Replace empty content - but only if new activity instance, otherwise the content will be restored by android framework
        if (savedInstanceState == null) replaceFragment(R.id.container, createContentFragment());
        else getSupportFragmentManager().findFragmentById(R.id.container);

        setSupportActionBar(toolbar);
    }

    /**
     * Swaps in a fresh content fragment on demand, replacing whatever the container holds.
     */
    public void replaceContentFragment() {
        replaceFragment(R.id.container, createContentFragment());
    }

    /**
     * Called from onCreate when there is no saved state and on each replaceContentFragment call;
     * every result replaces the container's content.
     */
    public abstract Fragment createContentFragment();

    @OnClick(R.id.userProfileImageView) public void onClick(View view) {
        view.getId();
    }

    /**
     * The toolbar's left button behaves like the system back action.
     */
    @OnClick(R.id.leftActionImageView) public void onBackButtonClicked() {
        onBackPressed();
    }
}
