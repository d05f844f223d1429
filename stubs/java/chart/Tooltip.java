// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// Tooltip holds what the app sets on it, for HIChartView to keep.
package chart;

public class Tooltip {
    public String pointFormat;

    public void setPointFormat(String pointFormat) {
        this.pointFormat = pointFormat;
    }
}
