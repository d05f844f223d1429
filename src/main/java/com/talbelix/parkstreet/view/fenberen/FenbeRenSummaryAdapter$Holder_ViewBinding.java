/*
 * Connects the views of one summary row to a FenbeRenSummaryAdapter.Holder and later disconnects
 * them. The constructor finds each view by id in the row's source view, stores it in the holder's
 * public fields, and routes clicks on the show-more view to the holder's onShowMoreButtonClicked.
 * unbind reverses this once, clearing the fields and the listener.
 */
package com.talbelix.parkstreet.view.fenberen;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import i1.b_2;
import i1.c_2;

public class FenbeRenSummaryAdapter$Holder_ViewBinding implements Unbinder {
  public FenbeRenSummaryAdapter.Holder target;

  /**
   * Kept apart from the holder's own field so unbind can still remove the click listener after the
   * holder's references have been set to null.
   */
  public View showmoreView;

  public FenbeRenSummaryAdapter$Holder_ViewBinding(final FenbeRenSummaryAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    target.shipmentNumberTextView = c_2.b(c_2.c(source, R.id.shipmentNumberTextView, "field 'shipmentNumberTextView'"), R.id.shipmentNumberTextView, "field 'shipmentNumberTextView'", TextView.class);
    target.statusTextView = c_2.b(c_2.c(source, R.id.statusTextView, "field 'statusTextView'"), R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.etdTextView = c_2.b(c_2.c(source, R.id.attachmentTextView, "field 'etdTextView'"), R.id.attachmentTextView, "field 'etdTextView'", TextView.class);
    target.etaTextView = c_2.b(c_2.c(source, R.id.marketTextView, "field 'etaTextView'"), R.id.marketTextView, "field 'etaTextView'", TextView.class);
    target.destinationTextView = c_2.b(c_2.c(source, R.id.destinationTextView, "field 'destinationTextView'"), R.id.destinationTextView, "field 'destinationTextView'", TextView.class);
    // This one view is both stored as a field and given a click handler, which is why its
    // description names the field and the method.
    view = c_2.c(source, R.id.showmoreTextView, "field 'showmoreTextView' and method 'onShowMoreButtonClicked'");
    target.showmoreTextView = view;
    showmoreView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onShowMoreButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FenbeRenSummaryAdapter.Holder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipmentNumberTextView = null;
    target.statusTextView = null;
    target.etdTextView = null;
    target.etaTextView = null;
    target.destinationTextView = null;
    target.showmoreTextView = null;

    // Removing the listener drops the anonymous handler, which holds the holder through the
    // captured target parameter.
    showmoreView.setOnClickListener(null);
    showmoreView = null;
  }
}
