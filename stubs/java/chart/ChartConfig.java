// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// ChartConfig holds what the app sets on it, for HIChartView to keep.
package chart;

public class ChartConfig {
    public String type;

    public void setType(String type) {
        this.type = type;
    }
}
