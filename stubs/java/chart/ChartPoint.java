// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// ChartPoint holds what the app sets on it, for HIChartView to keep.
package chart;

public class ChartPoint {
    public ChartEvents events;

    public void setEvents(ChartEvents events) {
        this.events = events;
    }
}
