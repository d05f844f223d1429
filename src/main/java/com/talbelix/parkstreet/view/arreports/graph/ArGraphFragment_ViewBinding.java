/*
 * Connects ArGraphFragment's chartView field to the chartView view inside the inflated layout,
 * using ViewBindingUtils' required lookup and HIChartView cast. unbind clears the field and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.arreports.graph;

import android.view.View;

import butterknife.Unbinder;

import com.highsoft.highcharts.core.HIChartView;
import com.parkstreet.R;

import binding.ViewBindingUtils;

public class ArGraphFragment_ViewBinding implements Unbinder {

  public ArGraphFragment target;

  public ArGraphFragment_ViewBinding(ArGraphFragment target,
      View source) {
    this.target = target;

    target.chartView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.chartView, "field 'chartView'"), R.id.chartView, "field 'chartView'", HIChartView.class);
  }

  @Override
  public void unbind() {
    ArGraphFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
  }
}
