/*
 * Hosts the list screen inside the profile drawer. It passes the optional "id" extra from the
 * launching intent on to a new ColaFragment as that fragment's argument. On creation it sets up
 * the toolbar and registers an observer on the application's user list, with this activity as the
 * owner.
 */
package com.talbelix.parkstreet.view.colas;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.galsanex.CallbackAdapter;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerActivity;

public class ColaActivity extends ProfileDrawerActivity {
    @Override
    public Fragment createContentFragment() {

        // When the extra is absent, null is still stored under the key, so the fragment finds the
        // key but reads a null id.
        final String id = getIntent().hasExtra(ColaFragment.QUERY) ?
                getIntent().getStringExtra(ColaFragment.QUERY) :
                null;

        final Bundle bundle = new Bundle();
        final Fragment fragment = new ColaFragment();
        bundle.putString(ColaFragment.QUERY, id);
        fragment.setArguments(bundle);

        return fragment;
    }

    public boolean ready;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The toolbar is set up after super.onCreate, as in the other drawer screens.
        super.onCreate(savedInstanceState);

        initToolbar();

        // The cast requires the application context to be an AndroidApplication, or it throws
        // ClassCastException.
        AndroidApplication application = (AndroidApplication) getApplicationContext();
        application.userList.observe(this, new CallbackAdapter(this));
    }
}
