/*
 * Binds the invoice summary header's two total text views to the holder's fields, and clears them
 * again in unbind, which throws if it is called a second time.
 */
package com.talbelix.parkstreet.view.salesinvoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.Utils;

public class SalesInVoiceAdapter$HeaderHolder_ViewBinding implements Unbinder {
  public SalesInVoiceAdapter.HeaderHolder target;

  public SalesInVoiceAdapter$HeaderHolder_ViewBinding(SalesInVoiceAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Both views are required; a missing id or a view that is not a TextView throws while the
    // header holder is being built.
    target.totalValueTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalValueTextView, "field 'totalValueTextView'"), R.id.totalValueTextView, "field 'totalValueTextView'", TextView.class);
    target.totalCaseTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalCaseTextView, "field 'totalCaseTextView'"), R.id.totalCaseTextView, "field 'totalCaseTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesInVoiceAdapter.HeaderHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.totalValueTextView = null;
    target.totalCaseTextView = null;
  }
}
