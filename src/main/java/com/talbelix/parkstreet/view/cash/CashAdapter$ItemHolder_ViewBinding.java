/*
 * Binds a CashAdapter.ItemHolder to its row view. The constructor resolves eight required
 * TextViews into the holder's fields and sends debounced clicks on the show-more view to the
 * holder's onClick, which opens the detail screen. unbind clears those fields and the click
 * listener, so the row view no longer references the holder.
 */
package com.talbelix.parkstreet.view.cash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkstreet.R;

public class CashAdapter$ItemHolder_ViewBinding implements Unbinder {
  public CashAdapter.ItemHolder target;

  public View showMoreView;

  public CashAdapter$ItemHolder_ViewBinding(final CashAdapter.ItemHolder target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws if the row layout lacks the id, and castView throws if the view
    // is not a TextView; the quoted description names the field in that error.
    target.cashTypeTextView = Utils.castView(Utils.findRequiredView(source, R.id.cashTypeTextView, "field 'cashTypeTextView'"), R.id.cashTypeTextView, "field 'cashTypeTextView'", TextView.class);
    target.cashSummaryAccTextView = Utils.castView(Utils.findRequiredView(source, R.id.cashSummaryAccTextView, "field 'cashSummaryAccTextView'"), R.id.cashSummaryAccTextView, "field 'cashSummaryAccTextView'", TextView.class);
    target.customerTextView = Utils.castView(Utils.findRequiredView(source, R.id.customerTextView, "field 'customerTextView'"), R.id.customerTextView, "field 'customerTextView'", TextView.class);
    target.totalValueTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalValueTextView, "field 'totalValueTextView'"), R.id.totalValueTextView, "field 'totalValueTextView'", TextView.class);
    target.totalCaseTextView = Utils.castView(Utils.findRequiredView(source, R.id.totalCaseTextView, "field 'totalCaseTextView'"), R.id.totalCaseTextView, "field 'totalCaseTextView'", TextView.class);
    target.paymentDateTextView = Utils.castView(Utils.findRequiredView(source, R.id.paymentDateTextView, "field 'paymentDateTextView'"), R.id.paymentDateTextView, "field 'paymentDateTextView'", TextView.class);
    target.invTextView = Utils.castView(Utils.findRequiredView(source, R.id.invTextView, "field 'invTextView'"), R.id.invTextView, "field 'invTextView'", TextView.class);
    target.memoTextView = Utils.castView(Utils.findRequiredView(source, R.id.memoTextView, "field 'memoTextView'"), R.id.memoTextView, "field 'memoTextView'", TextView.class);
    // Only the show-more view is clickable here; the description names the target method for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.showmoreTextView, "method 'onClick'");
    showMoreView = view;
    // DebouncingOnClickListener drops repeat clicks fired in quick succession, so a rapid double
    // tap opens one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CashAdapter.ItemHolder target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing an already released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashTypeTextView = null;
    target.cashSummaryAccTextView = null;
    target.customerTextView = null;
    target.totalValueTextView = null;
    target.totalCaseTextView = null;
    target.paymentDateTextView = null;
    target.invTextView = null;
    target.memoTextView = null;

    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}
