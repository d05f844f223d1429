/*
 * Routes clicks on a preference row's text view to the holder's onClick, passing the clicked view,
 * through a debouncing listener. unbind may run only once; it detaches the listener and drops the
 * view and holder references.
 */
package com.talbelix.parkstreet.view.marketPlace.orderPreferences;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkstreet.R;

public final class OrderPreferenceItemAdapter$Holder_ViewBinding implements Unbinder {
  public OrderPreferenceItemAdapter.Holder target;

  public View preferenceTextView;

  public OrderPreferenceItemAdapter$Holder_ViewBinding(final OrderPreferenceItemAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.preferenceTextview, "method 'onClick'");
    preferenceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The holder acts only when the clicked view's id is preferenceTextview, which is the view
        // bound here.
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    preferenceTextView.setOnClickListener(null);
    preferenceTextView = null;

  }
}
