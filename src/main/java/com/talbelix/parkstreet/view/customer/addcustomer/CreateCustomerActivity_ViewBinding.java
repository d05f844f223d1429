/*
 * Connects a CreateCustomerActivity to its views. It binds the title TextView and sends clicks on
 * both left action views to onNavigationItemClicked, which tells the two apart by view id. unbind
 * undoes all of this once.
 */
package com.talbelix.parkstreet.view.customer.addcustomer;

import android.view.View;
import android.widget.TextView;

import com.talbelix.parkstreet.view.base.BaseViewActivity_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class CreateCustomerActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  /**
   * Set while bound. unbind clears it, so a second unbind throws IllegalStateException.
   */
  public CreateCustomerActivity target30;

  public View leftActionImageView;

  public View leftActionTextView;

  public CreateCustomerActivity_ViewBinding(CreateCustomerActivity target, View source) {
    super(target, source);
    this.target30 = target;

    target.titleTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.title, "field 'titleTextView'"), R.id.title, "field 'titleTextView'", TextView.class);
    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.leftActionImageView, "method 'onNavigationItemClicked'");
    // The clickable views are kept so unbind can remove their listeners later.
    leftActionImageView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigationItemClicked(p0);
      }
    });
    view = ViewBindingUtils.findRequiredView(source, R.id.leftActionTextView, "method 'onNavigationItemClicked'");
    leftActionTextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigationItemClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCustomerActivity target30 = this.target30;
    // Catches repeated unbinding before any field is touched.
    if (target30 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target30 = null;

    target30.titleTextView = null;

    // Removing the listeners drops the anonymous ClickListener instances, which hold the activity.
    leftActionImageView.setOnClickListener(null);
    leftActionImageView = null;
    leftActionTextView.setOnClickListener(null);
    leftActionTextView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
