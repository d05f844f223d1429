package app.host;

import android.content.Context;

import androidx.appcompat.widget.x_2;

import chart.ChartOptions;

/**
 * A screen that supplies a Context, takes its presenter and takes the chart's options.
 */
public interface HostView {
    Context getViewContext();
    void setPresenter(x_2 presenter);
    void setChartOptions(ChartOptions chartOptions);
}
