// Stand-in for the Highcharts options model (Highcharts is not served by any registry here):
// ChartEvents holds what the app sets on it, for HIChartView to keep.
package chart;

import com.highsoft.highcharts.core.HIFunction;

public class ChartEvents {
    public HIFunction click;

    public void setClick(HIFunction click) {
        this.click = click;
    }
}
