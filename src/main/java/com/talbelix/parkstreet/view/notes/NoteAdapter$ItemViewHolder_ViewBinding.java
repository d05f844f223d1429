/*
 * Binds one note row. Each of the six views is looked up by id in the row and stored on the
 * ItemViewHolder. The delete and edit icons get click listeners that call the holder's
 * onViewClicked, where the view id picks the action. unbind clears the holder's six fields and
 * both listeners. Because target is nulled first, a second call throws IllegalStateException. This
 * binding implements Unbinder directly, so unlike the fragment binding it has no base class to
 * call.
 */
package com.talbelix.parkstreet.view.notes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class NoteAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    public NoteAdapter.ItemViewHolder target;

    /**
     * Held so unbind can detach the listener; the same view is also stored as deleteImageView.
     */
    public View deleteView;

    public View editView;

    public NoteAdapter$ItemViewHolder_ViewBinding(final NoteAdapter.ItemViewHolder target, View source) {

        this.target = target;

        View view = ViewBindingUtils.requireView(source, R.id.tvProfile, "field 'tvProfile'");
        target.tvProfile = ViewBindingUtils.requireViewAs(view, R.id.tvProfile, "field 'tvProfile'", TextView.class);
        view = ViewBindingUtils.requireView(source, R.id.nameTextView, "field 'nameTextView'");
        target.nameTextView = ViewBindingUtils.requireViewAs(view, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        view = ViewBindingUtils.requireView(source, R.id.dateTextView, "field 'dateTextView'");
        target.dateTextView = ViewBindingUtils.requireViewAs(view, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        view = ViewBindingUtils.requireView(source, R.id.noteDetailTextView, "field 'noteDetailTextView'");
        target.noteDetailTextView = ViewBindingUtils.requireViewAs(view, R.id.noteDetailTextView, "field 'noteDetailTextView'", TextView.class);
        // The delete and edit icons are each looked up once and used both as an ImageView field
        // and as a click source.
        view = ViewBindingUtils.requireView(source, R.id.deleteImageView, "field 'deleteImageView' and method 'onViewClicked'");
        target.deleteImageView = ViewBindingUtils.requireViewAs(view, R.id.deleteImageView, "field 'deleteImageView'", ImageView.class);
        this.deleteView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = ViewBindingUtils.requireView(source, R.id.editImageView, "field 'editImageView' and method 'onViewClicked'");
        target.editImageView = ViewBindingUtils.requireViewAs(view, R.id.editImageView, "field 'editImageView'", ImageView.class);
        this.editView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        NoteAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProfile = null;
        target.nameTextView = null;
        target.dateTextView = null;
        target.noteDetailTextView = null;
        target.deleteImageView = null;
        target.editImageView = null;

        // Listeners are removed before the references are dropped; the four text views carry no
        // listeners, so only their fields are nulled above.
        this.deleteView.setOnClickListener(null);
        deleteView = null;
        editView.setOnClickListener(null);
        editView = null;

    }
}
