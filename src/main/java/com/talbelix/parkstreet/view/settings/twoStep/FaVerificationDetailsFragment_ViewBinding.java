/*
 * Connects the verification details fragment to its views. It looks up the switch and the pen
 * image in the source view, forwards check changes and clicks to the fragment, and unbind removes
 * both listeners and drops the references before calling the base unbind.
 */
package com.talbelix.parkstreet.view.settings.twoStep;

import android.view.View;
import android.widget.CompoundButton;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public final class FaVerificationDetailsFragment_ViewBinding extends BaseViewFragment_ViewBinding {
   public FaVerificationDetailsFragment target;
   public View twoFaSwitch;
   public View editPenImageView;

   public FaVerificationDetailsFragment_ViewBinding(
           final FaVerificationDetailsFragment target,
           View source
   ) {
      super(target, source);
      this.target = target;
      View view = c_2.c(source, R.id.twoFaSwitch, "method 'onCheckedChanged'");
      this.twoFaSwitch = view;
      ((CompoundButton)view).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // This uses the captured constructor parameter rather than the field, so it keeps
            // working until unbind removes the listener.
            target.onCheckedChanged(button, isChecked);
         }
      }));
      view = c_2.c(source, R.id.editPenImageView, "method 'onClick'");
      this.editPenImageView = view;
      view.setOnClickListener(new b_2() {
         @Override
         public void a(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      // A null target marks bindings that are already released, so a second unbind fails fast.
      if (this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         ((CompoundButton)this.twoFaSwitch).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
         this.twoFaSwitch = null;
         this.editPenImageView.setOnClickListener(null);
         this.editPenImageView = null;
         // The base unbind runs last, after this class has released its own two views.
         super.unbind();
      }
   }
}
