// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// ChartTitle holds what the app sets on it, for HIChartView to keep.
package chart;

public class ChartTitle {
    public String text;
    public ChartStyle style;

    public void setText(String text) {
        this.text = text;
    }

    public void setStyle(ChartStyle style) {
        this.style = style;
    }
}
