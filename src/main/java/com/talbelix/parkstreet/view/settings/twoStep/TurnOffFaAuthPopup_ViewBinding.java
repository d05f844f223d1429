/*
 * Connects the turn-off popup's two buttons to its single onClick handler, which tells them apart
 * by view id. It implements Unbinder directly, so unbind only clears its own listeners and
 * references and has no base class to call.
 */
package com.talbelix.parkstreet.view.settings.twoStep;

import android.view.View;

import butterknife.Unbinder;

import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public final class TurnOffFaAuthPopup_ViewBinding implements Unbinder {
   public TurnOffFaAuthPopup target;
   public View popupYesButton;
   public View popupCancelButton;

   public TurnOffFaAuthPopup_ViewBinding(final TurnOffFaAuthPopup target, View source) {
      this.target = target;
      View view = c_2.c(source, R.id.popupYesButton, "method 'onClick'");
      this.popupYesButton = view;
      // Both listeners call the same method, so adding a new button means adding both a binding
      // here and a case in the popup's switch.
      view.setOnClickListener(new b_2() {
         @Override
         public void a(View clicked) {
            target.onClick(clicked);
         }
      });
      view = c_2.c(source, R.id.popupCancelButton, "method 'onClick'");
      this.popupCancelButton = view;
      view.setOnClickListener(new b_2() {
         @Override
         public void a(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      // A null target means bindings were already cleared, so a repeated unbind throws instead of
      // passing silently.
      if (this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         this.popupYesButton.setOnClickListener(null);
         this.popupYesButton = null;
         this.popupCancelButton.setOnClickListener(null);
         this.popupCancelButton = null;
      }
   }
}
