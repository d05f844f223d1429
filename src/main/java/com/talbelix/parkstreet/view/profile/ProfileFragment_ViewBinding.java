/*
 * Connects the profile fragment's view fields and its click handler to the inflated layout. The
 * constructor first lets the base binding run, then looks up each view by id, casts it to the
 * field's type and assigns it on the fragment. It then attaches a listener to the experience text
 * view that forwards clicks to the fragment's onClick. unbind reverses all of this, including the
 * base bindings, and may succeed only once.
 */
package com.talbelix.parkstreet.view.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

/**
 * Extends the base fragment binding: super binds the base fields first in the constructor and
 * releases them last in unbind.
 */
public class ProfileFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public ProfileFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  public View experienceView;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup passes the id together with a field description, and the cast names the expected
    // class, so the layout must contain every one of these ids with a matching view type.
    target.coordinatorLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.coordinateLayout, "field 'coordinatorLayout'"), R.id.coordinateLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.profilePictureImageView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.profilePictureImageView, "field 'profilePictureImageView'"), R.id.profilePictureImageView, "field 'profilePictureImageView'", ImageView.class);
    target.userNameTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.userNameTextView, "field 'userNameTextView'"), R.id.userNameTextView, "field 'userNameTextView'", TextView.class);
    target.userLocationTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.userLocationTextView, "field 'userLocationTextView'"), R.id.userLocationTextView, "field 'userLocationTextView'", TextView.class);
    target.bioTexView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.bioTexView, "field 'bioTexView'"), R.id.bioTexView, "field 'bioTexView'", TextView.class);
    target.emailAddressLinear = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.emailAddressLinear, "field 'emailAddressLinear'"), R.id.emailAddressLinear, "field 'emailAddressLinear'", LinearLayout.class);
    target.birthDateTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.birthDateTextView, "field 'birthDateTextView'"), R.id.birthDateTextView, "field 'birthDateTextView'", TextView.class);
    target.contactNumberLinear = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.contactNumberLinear, "field 'contactNumberLinear'"), R.id.contactNumberLinear, "field 'contactNumberLinear'", LinearLayout.class);
    target.addressTexView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.addressTexView, "field 'addressTexView'"), R.id.addressTexView, "field 'addressTexView'", TextView.class);
    target.websiteTexView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.websiteTexView, "field 'websiteTexView'"), R.id.websiteTexView, "field 'websiteTexView'", TextView.class);
    target.importLinkTexView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.importLinkTexView, "field 'importLinkTexView'"), R.id.importLinkTexView, "field 'importLinkTexView'", TextView.class);
    target.noDataScrollView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.noDataScrollView, "field 'noDataScrollView'"), R.id.noDataScrollView, "field 'noDataScrollView'", NestedScrollView.class);
    target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.experienceTextView, "method 'onClick'");
    experienceView = view;
    // Forwards the clicked view itself, so onClick's id check sees the experience text view.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException instead
    // of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every bound field means the fragment must not touch these views after unbind.
    target.coordinatorLayout = null;
    target.profilePictureImageView = null;
    target.userNameTextView = null;
    target.userLocationTextView = null;
    target.bioTexView = null;
    target.emailAddressLinear = null;
    target.birthDateTextView = null;
    target.contactNumberLinear = null;
    target.addressTexView = null;
    target.websiteTexView = null;
    target.importLinkTexView = null;
    target.noDataScrollView = null;
    target.recyclerView = null;

    // Removing the listener stops the view from holding a reference to the fragment through this
    // binding.
    experienceView.setOnClickListener(null);
    experienceView = null;

    // The base class's bindings are released last, in reverse of the constructor's order.
    super.unbind();
  }
}
