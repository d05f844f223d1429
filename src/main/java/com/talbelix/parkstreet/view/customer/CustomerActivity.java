/*
 * Hosts a CustomerFragment as the content of a profile drawer screen. On creation it calls e on
 * the application's userList, passing itself and a CallbackAdapter wrapping itself, and then sets
 * up the toolbar.
 */
package com.talbelix.parkstreet.view.customer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.galsanex.CallbackAdapter;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerActivity;

public class CustomerActivity extends ProfileDrawerActivity {

    @Override
    public Fragment createContentFragment() {
        return new CustomerFragment();
    }

    public boolean initialized;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AndroidApplication) getApplicationContext()).userList.e(this, new CallbackAdapter(this));

        initToolbar();
    }
}
