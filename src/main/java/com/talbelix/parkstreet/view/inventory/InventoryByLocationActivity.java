/*
 * Screen whose content area is an InventoryByLocationFragment; on creation it observes the
 * application's userList with this activity as lifecycle owner, then sets up the toolbar.
 */
package com.talbelix.parkstreet.view.inventory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.galsanex.CallbackAdapter;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerActivity;

public class InventoryByLocationActivity extends ProfileDrawerActivity {

    public boolean isEnabled;

    @Override
    public Fragment createContentFragment() {
        return new InventoryByLocationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AndroidApplication) getApplicationContext()).userList.observe(this, new CallbackAdapter(this));
        initToolbar();
    }
}
