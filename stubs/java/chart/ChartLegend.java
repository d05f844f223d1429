// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// ChartLegend holds what the app sets on it, for HIChartView to keep.
package chart;

public class ChartLegend {
    public Boolean enabled;

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
