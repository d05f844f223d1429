/*
 * Binds the views of one shipment row to the fields of InternationalShipmentSummaryAdapter.Holder
 * and sends taps on the "show more" view to the holder's onShowMoreButtonClicked. The constructor
 * looks each view up by id in the row and casts it to its field type. unbind undoes that work and
 * may run only once per binding.
 */
package com.talbelix.parkstreet.view.internationalshipping;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InternationalShipmentSummaryAdapter$Holder_ViewBinding implements Unbinder {
  public InternationalShipmentSummaryAdapter.Holder target;

  /**
   * Kept apart from the holder's field so that unbind can still remove the click listener after
   * the holder's field has been set to null.
   */
  public View showmoreView;

  public InternationalShipmentSummaryAdapter$Holder_ViewBinding(
      final InternationalShipmentSummaryAdapter.Holder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the row layout, and castView throws if the
    // view is of another type, so a layout mismatch fails here at bind time.
    target.shipmentNumberTextView = Utils.castView(Utils.findRequiredView(source, R.id.shipmentNumberTextView, "field 'shipmentNumberTextView'"), R.id.shipmentNumberTextView, "field 'shipmentNumberTextView'", TextView.class);
    target.statusTextView = Utils.castView(Utils.findRequiredView(source, R.id.statusTextView, "field 'statusTextView'"), R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.etdTextView = Utils.castView(Utils.findRequiredView(source, R.id.attachmentTextView, "field 'etdTextView'"), R.id.attachmentTextView, "field 'etdTextView'", TextView.class);
    target.etaTextView = Utils.castView(Utils.findRequiredView(source, R.id.marketTextView, "field 'etaTextView'"), R.id.marketTextView, "field 'etaTextView'", TextView.class);
    target.destinationTextView = Utils.castView(Utils.findRequiredView(source, R.id.destinationTextView, "field 'destinationTextView'"), R.id.destinationTextView, "field 'destinationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showmoreTextView, "field 'showmoreTextView' and method 'onShowMoreButtonClicked'");
    target.showmoreTextView = view;
    showmoreView = view;
    // The debouncing listener drops repeated taps that arrive close together, which keeps a double
    // tap from opening the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowMoreButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InternationalShipmentSummaryAdapter.Holder target = this.target;
    // A second call to unbind finds target already null and throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipmentNumberTextView = null;
    target.statusTextView = null;
    target.etdTextView = null;
    target.etaTextView = null;
    target.destinationTextView = null;
    target.showmoreTextView = null;

    // Detaching the listener stops a later tap from reaching a holder whose fields are now null.
    showmoreView.setOnClickListener(null);
    showmoreView = null;
  }
}
