/*
 * Binds the graph fragment's required chart view into its chartView field; this fails if the
 * layout lacks that id or the view is not an HIChartView. Unbind clears the field and the target,
 * and a second call throws.
 */
package com.talbelix.parkstreet.view.cash.graph;

import android.view.View;

import butterknife.Unbinder;

import com.highsoft.highcharts.core.HIChartView;
import com.parkstreet.R;

import binding.ViewBindingUtils;

public class CRGraphFragment_ViewBinding implements Unbinder {
  public CRGraphFragment target;

  public CRGraphFragment_ViewBinding(CRGraphFragment target, View source) {
    this.target = target;

    target.chartView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.chartView, "field 'chartView'"), R.id.chartView, "field 'chartView'", HIChartView.class);
  }

  @Override
  public void unbind() {
    CRGraphFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
  }
}
