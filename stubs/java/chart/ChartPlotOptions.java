// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// ChartPlotOptions holds what the app sets on it, for HIChartView to keep.
package chart;

public class ChartPlotOptions {
    public ChartSeries series;

    public void setSeries(ChartSeries series) {
        this.series = series;
    }
}
