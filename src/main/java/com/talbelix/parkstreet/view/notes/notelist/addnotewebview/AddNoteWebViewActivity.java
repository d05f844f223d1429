/*
 * Supplies the screen body for the toolbar activity: a new AddNoteWebViewFragment whose arguments
 * are the intent's "bundle_data" bundle, which that fragment reads its note fields from.
 */
package com.talbelix.parkstreet.view.notes.notelist.addnotewebview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

public class AddNoteWebViewActivity extends ToolBarActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public Fragment createContentFragment() {
        final Bundle bundle = getIntent().getBundleExtra("bundle_data");
        AddNoteWebViewFragment addNoteWebViewFragment = new AddNoteWebViewFragment();
        addNoteWebViewFragment.setArguments(bundle);
        return addNoteWebViewFragment;
    }
}
