/*
 * Hosts a ChargebacksFragment in the profile drawer screen and forwards the launching intent's
 * "id" extra to it as the fragment argument "id". onCreate sets up the toolbar and observes the
 * application's userList through a CallbackAdapter, scoped to this activity's lifecycle.
 */
package com.talbelix.parkstreet.view.chargeback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.galsanex.CallbackAdapter;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerActivity;

public class ChargebacksActivity extends ProfileDrawerActivity {
    public static final int DEFAULT_INDEX = 0;

    public boolean started = false;

    @Override
    public Fragment createContentFragment() {
        // Without the extra, the bundle still gets an "id" key, holding null.
        String id = getIntent().hasExtra("id") ? getIntent().getStringExtra("id") : null;

        Fragment fragment = new ChargebacksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();

        ((AndroidApplication) getApplicationContext()).userList.observe(this, new CallbackAdapter(this));
    }

}
