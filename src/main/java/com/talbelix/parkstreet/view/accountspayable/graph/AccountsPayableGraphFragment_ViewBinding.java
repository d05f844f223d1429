/*
 * Binds the fragment's chartView field to the chartView view in the inflated layout, failing in
 * the constructor if it is missing or not a HIChartView, and clears that field in unbind.
 */
package com.talbelix.parkstreet.view.accountspayable.graph;

import android.view.View;

import butterknife.Unbinder;

import com.highsoft.highcharts.core.HIChartView;
import com.parkstreet.R;

import binding.ViewBindingUtils;

public class AccountsPayableGraphFragment_ViewBinding implements Unbinder {
  public AccountsPayableGraphFragment target;

  public AccountsPayableGraphFragment_ViewBinding(AccountsPayableGraphFragment target,
      View source) {
    this.target = target;

    target.chartView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.chartView, "field 'chartView'"), R.id.chartView, "field 'chartView'", HIChartView.class);
  }

  @Override
  public void unbind() {
    AccountsPayableGraphFragment target = this.target;
    // target is nulled before the field is cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartView = null;
  }
}
