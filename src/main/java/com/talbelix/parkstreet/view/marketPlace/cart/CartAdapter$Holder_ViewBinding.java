package com.talbelix.parkstreet.view.marketPlace.cart;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.parkstreet.R;

import i1.b_2;

/** The click binding of CartAdapter.Holder's @OnClick: the delete icon of a cart row. */
public final class CartAdapter$Holder_ViewBinding implements Unbinder {
  public CartAdapter.Holder target;

  public View deleteImageView;

  public CartAdapter$Holder_ViewBinding(final CartAdapter.Holder holder, View source) {
    this.target = holder;
    // The method is @Optional, so a layout without the icon binds nothing.
    View view = source.findViewById(R.id.deleteImageView);
    if (view != null) {
      deleteImageView = view;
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
    if (deleteImageView != null) {
      deleteImageView.setOnClickListener(null);
      deleteImageView = null;
    }
  }
}
