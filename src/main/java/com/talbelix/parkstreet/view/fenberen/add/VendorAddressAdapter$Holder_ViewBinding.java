/*
 * Binds one address row of VendorAddressAdapter: it fills the holder's two text fields and
 * forwards clicks on mainView to the holder's onClick. unbind nulls the fields and removes the
 * listener, and it throws if called a second time.
 */
package com.talbelix.parkstreet.view.fenberen.add;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class VendorAddressAdapter$Holder_ViewBinding implements Unbinder {
  public VendorAddressAdapter.Holder target;

  /**
   * Held only so unbind can remove the click listener; the holder has no field for this view.
   */
  public View mainView;

  public VendorAddressAdapter$Holder_ViewBinding(final VendorAddressAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.addressTypeTextView, "field 'addressTypeTextView'");
    target.addressTypeTextView = ViewBindingUtils.castView(view, R.id.addressTypeTextView, "field 'addressTypeTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.addressTextView, "field 'addressTextView'");
    target.addressTextView = ViewBindingUtils.castView(view, R.id.addressTextView, "field 'addressTextView'", TextView.class);
    // mainView is bound for its click only, so nothing is assigned into the holder.
    view = ViewBindingUtils.findRequiredView(source, R.id.mainView, "method 'onClick'");
    mainView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the final constructor parameter, so the holder is reached even after unbind
        // has cleared this.target.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VendorAddressAdapter.Holder target = this.target;
    // A null target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTypeTextView = null;
    target.addressTextView = null;

    mainView.setOnClickListener(null);
    mainView = null;
  }
}
