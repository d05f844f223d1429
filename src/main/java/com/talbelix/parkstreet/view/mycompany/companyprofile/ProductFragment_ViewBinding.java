/*
 * Binds the image and name views of a ProductFragment from its inflated layout and clears them
 * again. This is the object ButterKnife.bind returns to the fragment, and its unbind runs from
 * onDestroyView.
 */
package com.talbelix.parkstreet.view.mycompany.companyprofile;

import android.view.View;
import android.widget.TextView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.ViewBindingUtils;

public class ProductFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public ProductFragment target;

    public ProductFragment_ViewBinding(ProductFragment target, View source) {
        // The base binding runs first and fills the base fragment's fields. super.unbind at the
        // end releases them last.
        super(target, source);

        this.target = target;

        // The image view is cast to CircleImageView, so the layout's view with this id must be
        // that class.
        target.profileImageView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.profileImageView, "field 'profileImageView'"), R.ViewId.profileImageView, "field 'profileImageView'", CircleImageView.class);
        target.nameTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.ViewId.nameTextView, "field 'nameTextView'"), R.ViewId.nameTextView, "field 'nameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading and then nulling target makes a second unbind throw IllegalStateException rather
        // than repeat the clearing.
        ProductFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.profileImageView = null;
        target.nameTextView = null;

        super.unbind();
    }
}
