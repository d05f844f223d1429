// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// ChartOptions holds what the app sets on it, for HIChartView to keep.
package chart;

import java.util.ArrayList;

public class ChartOptions {
    public ChartConfig chart;
    public ChartTitle title;
    public ArrayList<ChartSeries> series;
    public ArrayList<ChartXAxis> xAxis;
    public ArrayList<ChartYAxis> yAxis;
    public Tooltip tooltip;
    public ChartLegend legend;
    public ChartPlotOptions plotOptions;
    public ChartCredits credits;

    public void setChart(ChartConfig chart) {
        this.chart = chart;
    }

    public void setTitle(ChartTitle title) {
        this.title = title;
    }

    public void setSeries(ArrayList<ChartSeries> series) {
        this.series = series;
    }

    public void setXAxis(ArrayList<ChartXAxis> xAxis) {
        this.xAxis = xAxis;
    }

    public void setYAxis(ArrayList<ChartYAxis> yAxis) {
        this.yAxis = yAxis;
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public void setLegend(ChartLegend legend) {
        this.legend = legend;
    }

    public void setPlotOptions(ChartPlotOptions plotOptions) {
        this.plotOptions = plotOptions;
    }

    public void setCredits(ChartCredits credits) {
        this.credits = credits;
    }
}
