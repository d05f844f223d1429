/*
 * Attaches the three text views of an adapter row holder. The constructor looks each one up in the
 * row view by its id through ViewBindingUtils, asking for a TextView, and stores it in the
 * holder's public field. unbind nulls the same three fields and can run once per binding.
 */
package com.talbelix.parkstreet.view.selvenex.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ViewBindingUtils;

public class SelveNexContentAdapter$Holder_ViewBinding implements Unbinder {
  public SelveNexContentAdapter.Holder target;

  @UiThread
  public SelveNexContentAdapter$Holder_ViewBinding(SelveNexContentAdapter.Holder target,
      View source) {
    this.target = target;

    target.prodDescTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.prodDescTextView, "field 'prodDescTextView'"), R.id.prodDescTextView, "field 'prodDescTextView'", TextView.class);
    target.numOfBottleTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.numOfBottleTextView, "field 'numOfBottleTextView'"), R.id.numOfBottleTextView, "field 'numOfBottleTextView'", TextView.class);
    target.typeTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.typeTextView, "field 'typeTextView'"), R.id.typeTextView, "field 'typeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the binding drop its own reference before the holder's fields are
    // cleared.
    SelveNexContentAdapter.Holder target = this.target;
    // Because target is nulled before the fields, a second unbind finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prodDescTextView = null;
    target.numOfBottleTextView = null;
    target.typeTextView = null;
  }
}
