/*
 * Hosts a NoteListFragment under the toolbar screen and hands it the launching intent's extras as
 * its arguments, which the fragment reads on first creation; onCreate then binds ButterKnife to
 * the window's decor view.
 */
package com.talbelix.parkstreet.view.notes.notelist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

public final class NoteListActivity extends ToolBarActivity {

    @Override
    public Fragment createContentFragment() {
        Bundle extras = getIntent().getExtras();
        Fragment fragment = new NoteListFragment();
        fragment.setArguments(extras);
        return fragment;
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, getWindow().getDecorView());
    }
}
