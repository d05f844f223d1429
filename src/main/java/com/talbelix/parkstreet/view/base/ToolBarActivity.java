/*
 * Base activity that inflates the shared toolbar layout, binds its views, sets a back arrow and
 * the activity title, and hosts one content fragment in R.id.container. Subclasses supply that
 * fragment through createContentFragment, which runs only on a fresh start. After recreation the
 * fragment the manager restored is looked up by container id instead, so no second copy is added.
 */
package com.talbelix.parkstreet.view.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

public abstract class ToolBarActivity extends BaseViewActivity {
    @OnClick public void onBackButtonClicked() {
        onBackPressed();
    }

    public Fragment contentFragment;

    /**
     * @return the content fragment
     */
    public abstract Fragment createContentFragment();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set content view
        setContentView(R.layout.activity_layout_with_toolbar);
        ButterKnife.bind(this, getWindow().getDecorView());

        setLeftButtonImage(R.drawable.ic_back);
        setToolbarTitle(getTitle().toString());

        if(savedInstanceState == null) {
            contentFragment = createContentFragment();
            if(contentFragment != null)
                replaceFragment(R.id.container, contentFragment);
        }
        else
            contentFragment = getSupportFragmentManager().findFragmentById(R.id.container);

        //init toolbar
        setSupportActionBar(toolbar);
    }
}
