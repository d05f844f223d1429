/*
 * Wires a click listener onto a billing row's invoice-number view that forwards each click to the
 * holder's onButtonClicked, and unbind detaches it again; unbind may run once only.
 */
package com.talbelix.parkstreet.view.marketPlace.billing;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public final class BillingAdapter$ItemHolder_ViewBinding implements Unbinder {
  public BillingAdapter.ItemHolder target;

  public View invoiceNumberTextView;

  public BillingAdapter$ItemHolder_ViewBinding(final BillingAdapter.ItemHolder holder, View source) {
    this.target = holder;

    View view;
    view = c_2.c(source, R.id.invoiceNumberTextView, "method 'onButtonClicked'");
    invoiceNumberTextView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        holder.onButtonClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks a binding that was already unbound, so a second unbind throws instead of
    // touching the cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    invoiceNumberTextView.setOnClickListener(null);
    invoiceNumberTextView = null;
  }
}
