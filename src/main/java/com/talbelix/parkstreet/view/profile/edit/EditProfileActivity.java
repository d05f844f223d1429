/*
 * Hosts an EditProfileFragment as a toolbar activity's content, creating a new fragment on each
 * createContentFragment call.
 */
package com.talbelix.parkstreet.view.profile.edit;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

public class EditProfileActivity extends ToolBarActivity {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public Fragment createContentFragment() {
        return new EditProfileFragment();
    }

}
