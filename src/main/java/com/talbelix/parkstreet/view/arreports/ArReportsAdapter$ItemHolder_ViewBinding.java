/*
 * Butter Knife binding for one invoice row holder: the constructor looks up the seven TextViews of
 * the row layout and assigns them straight into the holder's public fields, then wires the
 * show-more view so a click calls the holder's onClick. Each lookup uses findRequiredView, so a
 * layout lacking any of these ids fails at bind time rather than with a null later. unbind
 * reverses this work once and throws if it is called again.
 */
package com.talbelix.parkstreet.view.arreports;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkstreet.R;

public class ArReportsAdapter$ItemHolder_ViewBinding implements Unbinder {
  public ArReportsAdapter.ItemHolder target;

  public View showMoreView;

  public ArReportsAdapter$ItemHolder_ViewBinding(final ArReportsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    View view;
    // castView checks the found view against TextView, so an id attached to another widget type
    // fails here with a message naming the field.
    target.customerTextView = Utils.castView(Utils.findRequiredView(source, R.id.customerTextView, "field 'customerTextView'"), R.id.customerTextView, "field 'customerTextView'", TextView.class);
    target.totalValueTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalValueTextView, "field 'totalValueTextView'"), R.id.totalValueTextView, "field 'totalValueTextView'", TextView.class);
    target.totalCaseTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalCaseTextView, "field 'totalCaseTextView'"), R.id.totalCaseTextView, "field 'totalCaseTextView'", TextView.class);
    target.invoiceTextView = Utils.castView(Utils.findRequiredView(source, R.id.invoiceTextView, "field 'invoiceTextView'"), R.id.invoiceTextView, "field 'invoiceTextView'", TextView.class);
    target.dueDateTextView = Utils.castView(Utils.findRequiredView(source, R.id.dueDateTextView, "field 'dueDateTextView'"), R.id.dueDateTextView, "field 'dueDateTextView'", TextView.class);
    target.agingTextView = Utils.castView(Utils.findRequiredView(source, R.id.agingTextView, "field 'agingTextView'"), R.id.agingTextView, "field 'agingTextView'", TextView.class);
    target.overDueTextView = Utils.castView(Utils.findRequiredView(source, R.id.overDueTextView, "field 'overDueTextView'"), R.id.overDueTextView, "field 'overDueTextView'", TextView.class);
    // The show-more view is kept in a field only so unbind can detach its listener, because the
    // holder has no field for it.
    view = Utils.findRequiredView(source, R.id.showmoreTextView, "method 'onClick'");
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ArReportsAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent for the check above.
    this.target = null;

    target.customerTextView = null;
    target.totalValueTextView = null;
    target.totalCaseTextView = null;
    target.invoiceTextView = null;
    target.dueDateTextView = null;
    target.agingTextView = null;
    target.overDueTextView = null;

    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
