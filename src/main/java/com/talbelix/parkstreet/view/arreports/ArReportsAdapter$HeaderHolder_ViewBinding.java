/*
 * Butter Knife binding for the adapter's header holder: the constructor looks up the holder's
 * inner RecyclerView and wires the graph button so a click calls onShowGraphButtonClick on the
 * holder, and unbind later clears both. The holder's constructor creates this binding through
 * ButterKnife.bind, and unbind may run only once, since a second call finds target null and
 * throws.
 */
package com.talbelix.parkstreet.view.arreports;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkstreet.R;

public class ArReportsAdapter$HeaderHolder_ViewBinding implements Unbinder {
  public ArReportsAdapter.HeaderHolder target;

  public View showGraphView;

  public ArReportsAdapter$HeaderHolder_ViewBinding(final ArReportsAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    View view;
    target.totalSummaryRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.totalSummaryRecyclerView, "field 'totalSummaryRecyclerView'"), R.id.totalSummaryRecyclerView, "field 'totalSummaryRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.showGraphButton, "method 'onShowGraphButtonClick'");
    showGraphView = view;
    // The debouncing listener drops rapid repeat taps before it calls the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowGraphButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ArReportsAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalSummaryRecyclerView = null;

    showGraphView.setOnClickListener(null);
    showGraphView = null;
  }
}
