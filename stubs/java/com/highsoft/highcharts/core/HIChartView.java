// Stand-in for the Highcharts chart view (Highcharts is not served by any registry here): a plain
// view that holds the options it is given; it draws nothing.
package com.highsoft.highcharts.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import chart.ChartOptions;

public class HIChartView extends View {
    public ChartOptions options;

    public HIChartView(Context context) {
        super(context);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(ChartOptions options) {
        this.options = options;
        invalidate();
    }

    public ChartOptions getOptions() {
        return options;
    }
}
