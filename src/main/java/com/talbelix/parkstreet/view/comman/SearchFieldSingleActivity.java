/*
 * Hosts SearchFieldSingleFragment in the container of activity_layout.
 */
package com.talbelix.parkstreet.view.comman;

import android.os.Bundle;

import com.parkstreet.R;

import presentation.base.BaseActivity;

public class SearchFieldSingleActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @ Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        // When the activity is recreated, the fragment manager restores the fragment itself, so
        // the fragment is added only on a first start to avoid a second copy.
        if (savedInstanceState == null) {
            replaceFragment(R.id.container, new SearchFieldSingleFragment<>());
        }
    }
}
