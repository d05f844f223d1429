/*
 * Hosts the order list screen. createContentFragment passes the optional "open" and "id" intent
 * extras to a new MyOrderFragment as arguments. onCreate sets up the toolbar and registers a
 * CallbackAdapter on the application's userList, tied to this activity.
 */
package com.talbelix.parkstreet.view.myorder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerActivity;

import app.galsanex.CallbackAdapter;

public class MyOrderActivity extends ProfileDrawerActivity {

    public static final int DEFAULT_TAB = 0;
    public boolean loaded;

    @Override
    public Fragment createContentFragment() {
        // Each extra is checked with hasExtra first, so an absent extra is stored as an explicit
        // null in the fragment arguments rather than left out.
        String open = getIntent().hasExtra("open") ? getIntent().getStringExtra("open") : null;
        String id = getIntent().hasExtra("id") ? getIntent().getStringExtra("id") : null;
        MyOrderFragment frag = new MyOrderFragment();
        Bundle extras = new Bundle();
        extras.putString("open", open);
        extras.putString("id", id);
        frag.setArguments(extras);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        ((AndroidApplication)this.getApplicationContext()).userList.observe(
                this, new CallbackAdapter(this)
        );
    }
}
