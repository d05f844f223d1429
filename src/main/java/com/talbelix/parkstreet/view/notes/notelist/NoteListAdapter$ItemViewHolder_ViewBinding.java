/*
 * Looks up a note list row's required tvProfile view as an ImageView and checks that the target
 * holder is non-null; its unbind throws IllegalStateException on every call.
 */
package com.talbelix.parkstreet.view.notes.notelist;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.Utils;

import java.util.Objects;

public class NoteListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }

    public NoteListAdapter$ItemViewHolder_ViewBinding(final NoteListAdapter$ItemViewHolder target, View source) {

        // Throws if the row layout lacks tvProfile or if that view is not an ImageView.
        ImageView profileView = Utils.castView(Utils.findRequiredView(source, R.id.tvProfile, "field 'tvProfile'"), R.id.tvProfile, "field 'tvProfile'", ImageView.class);
        Objects.requireNonNull(target);
        throw null;
    }
}
