// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// ChartXAxis holds what the app sets on it, for HIChartView to keep.
package chart;

import com.highsoft.highcharts.common.HIColor;
import java.util.ArrayList;

public class ChartXAxis {
    public String type;
    public ArrayList categories;
    public ChartLabels labels;
    public HIColor lineColor;
    public HIColor gridLineColor;
    public DateTimeLabelFormats dateTimeLabelFormats;

    public void setType(String type) {
        this.type = type;
    }

    public void setCategories(ArrayList categories) {
        this.categories = categories;
    }

    public void setLabels(ChartLabels labels) {
        this.labels = labels;
    }

    public void setLineColor(HIColor lineColor) {
        this.lineColor = lineColor;
    }

    public void setGridLineColor(HIColor gridLineColor) {
        this.gridLineColor = gridLineColor;
    }

    public void setDateTimeLabelFormats(DateTimeLabelFormats dateTimeLabelFormats) {
        this.dateTimeLabelFormats = dateTimeLabelFormats;
    }
}
