// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// ChartSeries holds what the app sets on it, for HIChartView to keep.
package chart;

import com.highsoft.highcharts.common.HIColor;
import java.util.ArrayList;

public class ChartSeries {
    public String name;
    public ArrayList data;
    public HIColor color;
    public String cursor;
    public ChartPoint point;
    public ChartMarker marker;
    public ArrayList<DataLabels> dataLabels;

    public void setName(String name) {
        this.name = name;
    }

    public void setData(ArrayList data) {
        this.data = data;
    }

    public void setColor(HIColor color) {
        this.color = color;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setPoint(ChartPoint point) {
        this.point = point;
    }

    public void setMarker(ChartMarker marker) {
        this.marker = marker;
    }

    public void setDataLabels(ArrayList<DataLabels> dataLabels) {
        this.dataLabels = dataLabels;
    }
}
