/*
 * Attaches the five TextViews of an invoice line row to SalesInVoiceDetailAdapter.ItemHolder and
 * clears them again. The constructor resolves each id inside source, checks that the view is a
 * TextView and stores it on the holder, so it must finish before the adapter writes product text.
 * unbind reverses this and can be called only once.
 */
package com.talbelix.parkstreet.view.salesinvoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.parkstreet.R;

public class SalesInVoiceDetailAdapter$ItemHolder_ViewBinding implements Unbinder {
  public SalesInVoiceDetailAdapter.ItemHolder target;

  public SalesInVoiceDetailAdapter$ItemHolder_ViewBinding(SalesInVoiceDetailAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // An absent id or a view of another type throws here, and the fields after it stay unassigned.
    target.productCodeTextView = Utils.castView(Utils.findRequiredView(source, R.id.productCodeTextView, "field 'productCodeTextView'"), R.id.productCodeTextView, "field 'productCodeTextView'", TextView.class);
    target.productQtyTextView = Utils.castView(Utils.findRequiredView(source, R.id.productQtyTextView, "field 'productQtyTextView'"), R.id.productQtyTextView, "field 'productQtyTextView'", TextView.class);
    target.productdescTextView = Utils.castView(Utils.findRequiredView(source, R.id.productdescTextView, "field 'productdescTextView'"), R.id.productdescTextView, "field 'productdescTextView'", TextView.class);
    target.productPriceTextView = Utils.castView(Utils.findRequiredView(source, R.id.productPriceTextView, "field 'productPriceTextView'"), R.id.productPriceTextView, "field 'productPriceTextView'", TextView.class);
    target.productTotalTextView = Utils.castView(Utils.findRequiredView(source, R.id.productTotalTextView, "field 'productTotalTextView'"), R.id.productTotalTextView, "field 'productTotalTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesInVoiceDetailAdapter.ItemHolder target = this.target;
    // After the first unbind the target is null, so repeating the call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the holder with no references to the row's views.
    target.productCodeTextView = null;
    target.productQtyTextView = null;
    target.productdescTextView = null;
    target.productPriceTextView = null;
    target.productTotalTextView = null;
  }
}
