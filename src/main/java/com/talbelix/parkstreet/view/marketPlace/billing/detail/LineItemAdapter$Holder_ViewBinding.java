/*
 * Connects a line-item row's catalog button and arrow image to the holder's onButtonClicked, so a
 * tap on either reaches the same handler. Either view may be absent from the layout: each is
 * looked up with findViewById and bound only when found, which matches the holder's optional click
 * binding. unbind clears whichever listeners were set and throws if it runs twice.
 */
package com.talbelix.parkstreet.view.marketPlace.billing.detail;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.parkstreet.R;

import i1.b_2;

public final class LineItemAdapter$Holder_ViewBinding implements Unbinder {
  public LineItemAdapter.Holder target;

  public View viewInCatalogButton;

  public View viewInCatalogArrowImageView;

  public LineItemAdapter$Holder_ViewBinding(final LineItemAdapter.Holder holder, View source) {
    this.target = holder;

    View view;
    view = source.findViewById(R.id.viewInCatalogButton);
    // A missing view leaves its field null, and unbind checks for that before clearing.
    if (view != null) {
      viewInCatalogButton = view;
      view.setOnClickListener(new b_2() {
        @Override
        public void a(View v) {
          holder.onButtonClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.viewInCatalogArrowImageView);
    if (view != null) {
      viewInCatalogArrowImageView = view;
      view.setOnClickListener(new b_2() {
        @Override
        public void a(View v) {
          holder.onButtonClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (viewInCatalogButton != null) {
      viewInCatalogButton.setOnClickListener(null);
      viewInCatalogButton = null;
    }
    if (viewInCatalogArrowImageView != null) {
      viewInCatalogArrowImageView.setOnClickListener(null);
      viewInCatalogArrowImageView = null;
    }
  }
}
