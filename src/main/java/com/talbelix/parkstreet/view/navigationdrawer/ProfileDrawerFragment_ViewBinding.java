/*
 * Connects ProfileDrawerFragment's four @BindView fields to views in the inflated layout and
 * releases them again. The constructor looks up each id after the base binding has run, and unbind
 * nulls the fields before delegating to the base class.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.Utils;

public class ProfileDrawerFragment_ViewBinding extends BaseViewFragment_ViewBinding {
    public ProfileDrawerFragment target;

    public ProfileDrawerFragment_ViewBinding(ProfileDrawerFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not of the expected class. The quoted field names appear in those messages.
        target.profileImageView = Utils.castView(Utils.findRequiredView(source, R.id.profileImageView, "field 'profileImageView'"), R.id.profileImageView, "field 'profileImageView'", ImageView.class);
        target.profileNameTextView = Utils.castView(Utils.findRequiredView(source, R.id.profileNameTextView, "field 'profileNameTextView'"), R.id.profileNameTextView, "field 'profileNameTextView'", TextView.class);
        target.selectedClientTextView = Utils.castView(Utils.findRequiredView(source, R.id.selectedClientTextView, "field 'selectedClientTextView'"), R.id.selectedClientTextView, "field 'selectedClientTextView'", TextView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProfileDrawerFragment target = this.target;
        // target is cleared before the fields are, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImageView = null;
        target.profileNameTextView = null;
        target.selectedClientTextView = null;
        target.recyclerView = null;

        // The base unbind runs last, after this class's own fields are released.
        super.unbind();
    }
}
