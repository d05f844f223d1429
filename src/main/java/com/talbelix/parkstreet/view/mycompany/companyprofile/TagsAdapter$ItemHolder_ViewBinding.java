/*
 * Binds the single text view of a tag row holder and clears it again on unbind.
 */
package com.talbelix.parkstreet.view.mycompany.companyprofile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ViewBindingUtils;

/**
 * Implements Unbinder directly. Unlike the fragment bindings, it has no base binding and no super
 * call on either side.
 */
public class TagsAdapter$ItemHolder_ViewBinding implements Unbinder {
    public TagsAdapter.ItemHolder target;

    public TagsAdapter$ItemHolder_ViewBinding(TagsAdapter.ItemHolder target, View source) {
        this.target = target;

        target.tagNameTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.tagNameTextView, "field 'tagNameTextView'"), R.ViewId.tagNameTextView, "field 'tagNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TagsAdapter.ItemHolder target = this.target;
        // A second unbind finds target null and throws. After the first, tagNameTextView is null
        // on the holder.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tagNameTextView = null;
    }
}
