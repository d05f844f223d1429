/*
 * Shows a CashFragment inside the profile drawer screen; onCreate runs the base setup first, then
 * observes the application's user list with a CallbackAdapter tied to this activity's lifecycle,
 * then sets up the toolbar.
 */
package com.talbelix.parkstreet.view.cash;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerActivity;

import app.galsanex.CallbackAdapter;

public class CashActivity extends ProfileDrawerActivity {

    public boolean hasLoaded;

    @Override
    public Fragment createContentFragment() {
        return new CashFragment();
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        ((AndroidApplication) getApplicationContext()).userList.observe(this, new CallbackAdapter(this));
        initToolbar();
    }
}
