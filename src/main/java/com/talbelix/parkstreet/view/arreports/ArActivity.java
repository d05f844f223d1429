/*
 * Hosts the report list inside the profile drawer screen. createContentFragment builds a
 * GalsaNexFragment and passes it the intent's optional "id" extra as an argument. onCreate sets up
 * the toolbar and registers a CallbackAdapter built around this activity as an observer of the
 * application's userList.
 */
package com.talbelix.parkstreet.view.arreports;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.galsanex.CallbackAdapter;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerActivity;

public class ArActivity extends ProfileDrawerActivity {

    public static final int DEFAULT_STATE = 0;
    public boolean hasRestoredState;

    @Override
    public Fragment createContentFragment() {
        // Stays null when the intent has no "id" extra, but the key is still written to the
        // arguments, so the fragment always finds it there.
        String id = null;
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }

        int initialState = GalsaNexFragment.INITIAL_STATE;
        Bundle bundle = new Bundle();
        Fragment fragment = new GalsaNexFragment();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();

        AndroidApplication application = ((AndroidApplication) getApplicationContext());
        application.userList.observe(this, new CallbackAdapter(this));
    }
}
