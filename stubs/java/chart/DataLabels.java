// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// DataLabels holds what the app sets on it, for HIChartView to keep.
package chart;

public class DataLabels {
    public Boolean enabled;
    public String format;
    public ChartStyle style;

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setStyle(ChartStyle style) {
        this.style = style;
    }
}
