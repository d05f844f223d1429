// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// ChartLabels holds what the app sets on it, for HIChartView to keep.
package chart;

public class ChartLabels {
    public ChartStyle style;

    public void setStyle(ChartStyle style) {
        this.style = style;
    }
}
