/*
 * Base screen for survey flows. In onCreate it builds the survey layout, a toolbar with a back
 * arrow and a close icon, the footer, and the first content fragment. Subclasses supply that
 * fragment through createContentFragment and decide what closing means in onCancelSurveyClicked,
 * while the back arrow simply forwards to onBackPressed.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

public abstract class SurveyBaseActivity extends BaseViewActivity {

    /**
     * Does nothing when there is no toolbar. GONE, unlike INVISIBLE, also frees the toolbar's
     * space.
     */
    public void setToolbarVisible(boolean isVisible) {
        if (toolbar != null) {
            if (isVisible) {
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }
    }


    @OnClick({R.id.leftActionImageView})
    public void onBackButtonClicked() {
        onBackPressed();
    }

    /** Adds without animation, on the back stack when addToBackStack is true. */
    public void addFragment(int container, Fragment fragment, boolean addToBackStack) {
        addFragmentAnimated(container, fragment, addToBackStack, false);
    }

    /**
     * Returning null leaves the container empty after creation.
     */
    public abstract Fragment createContentFragment();

    @OnClick({R.id.companyImageView})
    public abstract void onCancelSurveyClicked();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_survey);
        // Binds against the decor view so the toolbar's back and close icons reach the click
        // handlers above.
        ButterKnife.bind(this, getWindow().getDecorView());

        setLeftButtonImage(R.drawable.ic_back);
        setToolbarTitle(getTitle().toString());
        if (toolbar != null) {
            toolbar.companyImageView.setImageResource(R.drawable.ic_close);
            toolbar.companyImageView.setVisibility(View.VISIBLE);
            // setPadding takes pixels, not dp, so the icon gets 12 raw pixels on the left and
            // right.
            toolbar.companyImageView.setPadding(12,0,12,0);
        }
        setFooterVisible(true);
        Fragment fragment = createContentFragment();
        if (fragment != null) {
            replaceFragment(R.id.container, fragment);
        }
        setSupportActionBar(toolbar);

    }
}
