/*
 * Binds an invoice row's six text views to the holder's fields and sends clicks on the show-more
 * view to the holder's onClick; unbind reverses both and may run only once.
 */
package com.talbelix.parkstreet.view.salesinvoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SalesInVoiceAdapter$ItemHolder_ViewBinding implements Unbinder {
  public SalesInVoiceAdapter.ItemHolder target;

  /**
   * Kept only so unbind can remove the listener, since the holder has no field for this view.
   */
  public View showMoreView;

  public SalesInVoiceAdapter$ItemHolder_ViewBinding(final SalesInVoiceAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    target.customerTextView = Utils.castView(Utils.findRequiredView(source, R.id.customerTextView, "field 'customerTextView'"), R.id.customerTextView, "field 'customerTextView'", TextView.class);
    target.totalValueTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalValueTextView, "field 'totalValueTextView'"), R.id.totalValueTextView, "field 'totalValueTextView'", TextView.class);
    target.totalCaseTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalCaseTextView, "field 'totalCaseTextView'"), R.id.totalCaseTextView, "field 'totalCaseTextView'", TextView.class);
    target.dateTextView = Utils.castView(Utils.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'"), R.id.dateTextView, "field 'dateTextView'", TextView.class);
    target.invTextView = Utils.castView(Utils.findRequiredView(source, R.id.invTextView, "field 'invTextView'"), R.id.invTextView, "field 'invTextView'", TextView.class);
    target.poTextView = Utils.castView(Utils.findRequiredView(source, R.id.poTextView, "field 'poTextView'"), R.id.poTextView, "field 'poTextView'", TextView.class);
    // The show-more view is required even though nothing is stored on the holder; if it is
    // missing, the exception description names the method rather than a field.
    view = Utils.findRequiredView(source, R.id.showmoreTextView, "method 'onClick'");
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the holder's onClick takes no argument and
        // finds its row from the adapter position.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SalesInVoiceAdapter.ItemHolder target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.customerTextView = null;
    target.totalValueTextView = null;
    target.totalCaseTextView = null;
    target.dateTextView = null;
    target.invTextView = null;
    target.poTextView = null;

    // Detaching the listener drops its captured reference to the holder.
    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
