// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// Font holds what the app sets on it, for HIChartView to keep.
package chart;

public class Font extends ChartStyle {
}
