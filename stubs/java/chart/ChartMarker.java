// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// ChartMarker holds what the app sets on it, for HIChartView to keep.
package chart;

public class ChartMarker {
    public Number lineWidth;

    public void setLineWidth(Number lineWidth) {
        this.lineWidth = lineWidth;
    }
}
