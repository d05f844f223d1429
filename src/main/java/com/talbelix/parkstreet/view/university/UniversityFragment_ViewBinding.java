/*
 * Connects the university fragment's advanced-filter text view to its filter handler. It extends
 * the base fragment binding, so unbind clears this class's own view and listener and then defers
 * to the base unbind.
 */
package com.talbelix.parkstreet.view.university;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public final class UniversityFragment_ViewBinding extends BaseViewFragment_ViewBinding {
   public UniversityFragment target;
   public View advanceFilterTextView;

   public UniversityFragment_ViewBinding(
           final UniversityFragment target,
           View source
   ) {
      super(target, source);
      this.target = target;
      View view = c_2.c(source, R.id.advanceFilterTextView, "method 'onFilterButtonClicked'");
      this.advanceFilterTextView = view;
      view.setOnClickListener(new b_2() {
         @Override
         public void a(View clicked) {
            // The clicked view is ignored because the handler takes no arguments.
            target.onFilterButtonClicked();
         }
      });
   }

   @Override
   public void unbind() {
      if (this.target == null) {
         // Guards against a second unbind once target has been cleared.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         this.advanceFilterTextView.setOnClickListener(null);
         this.advanceFilterTextView = null;
         super.unbind();
      }
   }
}
