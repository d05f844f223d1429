// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// ChartYAxis holds what the app sets on it, for HIChartView to keep.
package chart;

import com.highsoft.highcharts.common.HIColor;

public class ChartYAxis {
    public ChartTitle title;
    public ChartLabels labels;
    public HIColor lineColor;
    public HIColor gridLineColor;

    public void setTitle(ChartTitle title) {
        this.title = title;
    }

    public void setLabels(ChartLabels labels) {
        this.labels = labels;
    }

    public void setLineColor(HIColor lineColor) {
        this.lineColor = lineColor;
    }

    public void setGridLineColor(HIColor gridLineColor) {
        this.gridLineColor = gridLineColor;
    }
}
