/*
 * Binds a CashAdapter.HeaderHolder to its header view. The constructor looks up the summary
 * RecyclerView and the show-graph button, and sends the button's debounced clicks to
 * onShowGraphButtonClick. unbind undoes both, clearing the field and the listener. Either lookup
 * throws at construction if the header layout lacks that id.
 */
package com.talbelix.parkstreet.view.cash;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkstreet.R;

public class CashAdapter$HeaderHolder_ViewBinding implements Unbinder {
  public CashAdapter.HeaderHolder target;

  public View showGraphButtonView;

  public CashAdapter$HeaderHolder_ViewBinding(final CashAdapter.HeaderHolder target, View source) {
    this.target = target;

    View view;
    target.totalSummaryRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.totalSummaryRecyclerView, "field 'totalSummaryRecyclerView'"), R.id.totalSummaryRecyclerView, "field 'totalSummaryRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.showGraphButton, "method 'onShowGraphButtonClick'");
    // Kept so that unbind can remove the listener from this exact view.
    showGraphButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowGraphButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CashAdapter.HeaderHolder target = this.target;
    // Nulling target marks the binding as spent, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalSummaryRecyclerView = null;

    showGraphButtonView.setOnClickListener(null);
    showGraphButtonView = null;
  }
}
