/*
 * Shows a SearchFieldGroupChildFragment in the container view, handing it the bundle stored under
 * "bundle_data" in the launching intent.
 */
package com.talbelix.parkstreet.view.marketPlace.orderPreferences.submenusearchlist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.parkstreet.R;

import presentation.base.BaseActivity;

public class SearchFieldGroupChildActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        // This runs only on first creation: after recreation the framework restores the existing
        // fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            Bundle bundleData = getIntent().getBundleExtra("bundle_data");
            Fragment searchFragment = new SearchFieldGroupChildFragment();
            searchFragment.setArguments(bundleData);
            replaceFragment(R.id.container, searchFragment);
        }
    }
}
