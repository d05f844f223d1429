/*
 * Binds a CreateCustomerReviewFragment to its layout. It fills the header container and client
 * name fields and forwards submit button clicks to the fragment's onClick. unbind undoes all of
 * this once, and a second call throws.
 */
package com.talbelix.parkstreet.view.customer.addcustomer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class CreateCustomerReviewFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public CreateCustomerReviewFragment target;

  /**
   * Held only so unbind can detach the click listener; the fragment has no field for this button.
   */
  public View submitButtonView;

  public CreateCustomerReviewFragment_ViewBinding(final CreateCustomerReviewFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.headerItemContainerSmall = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.headerItemContainerSmall, "field 'headerItemContainerSmall'"), R.id.headerItemContainerSmall, "field 'headerItemContainerSmall'", LinearLayout.class);
    target.clientNameTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.clientNameTextView, "field 'clientNameTextView'"), R.id.clientNameTextView, "field 'clientNameTextView'", TextView.class);
    // One lookup serves both the stored reference and the listener attached below.
    view = submitButtonView = ViewBindingUtils.findRequiredView(source, R.id.submitButton, "method 'onClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCustomerReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerItemContainerSmall = null;
    target.clientNameTextView = null;

    // Removing the listener drops the button's reference, through the captured target, to the
    // fragment.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    super.unbind();
  }
}
