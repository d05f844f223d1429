/*
 * Shows and hides an optional progress layout bound from R.id.progressLoad, and both methods do
 * nothing when the layout is absent. hideError hides that same progress layout.
 */
package com.talbelix.parkstreet.view.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import presentation.base.BaseFragment;

/**
 * Base fragment with an optional progress indicator.
 */
public abstract class BaseViewFragment extends BaseFragment {

    @BindView(com.parkstreet.R.id.progressLoad)
    public LinearLayout progressLoad;

    public void showProgress() {
        if (progressLoad != null) {
            progressLoad.setVisibility(View.VISIBLE);
        }
    }

    public void hideError() {
        if (progressLoad != null) {
            progressLoad.setVisibility(View.GONE);
        }
    }
}
