/*
 * Binds the row click of a university summary card holder. The row view is optional, so both
 * binding and unbind tolerate its absence.
 */
package com.talbelix.parkstreet.view.university;

import android.view.View;

import butterknife.Unbinder;

import com.parkstreet.R;

import i1.b_2;

public final class UniversitySummaryAdapter$Holder_ViewBinding implements Unbinder {
   public UniversitySummaryAdapter.Holder target;
   public View rowLayoutView;

   public UniversitySummaryAdapter$Holder_ViewBinding(final UniversitySummaryAdapter.Holder target, View source) {
      this.target = target;
      // The row layout is optional, so it is only bound when present
      View view = source.findViewById(R.id.rowLayout);
      if (view != null) {
         this.rowLayoutView = view;
         // The clicked row view is passed through, and the holder then checks its id before
         // acting.
         view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
               target.onButtonClicked(clicked);
            }
         });
      }

   }

   @Override
   public void unbind() {
      if (this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         View view = this.rowLayoutView;
         // This is null when the layout had no rowLayout, so there is no listener to remove.
         if (view != null) {
            view.setOnClickListener(null);
            this.rowLayoutView = null;
         }

      }
   }
}
