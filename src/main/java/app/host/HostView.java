package app.host;

import android.content.Context;

import androidx.appcompat.widget.x_2;

import chart.ChartOptions;

/**
 * A screen that supplies a Context, takes a toolbar and takes a chart-options presenter.
 */
public interface HostView {
    Context getViewContext();
    void setToolbar(x_2 toolbar);
    void attachPresenter(ChartOptions presenter);
}
