package app.presenter3;

import android.content.Context;

import chart.ChartOptions;

/**
 * View side of presenter3; receives its presenter and chart options after creation.
 */
public interface ScreenView {

    Context getViewContext();

    /**
     * Set the presenter.
     *
     * @param presenter a presenter for this view
     */
    void setPresenter(Presenter presenter);

    /**
     * Set the chart options.
     *
     * @param chartOptions the chart options for this view
     */
    void setChartOptions(ChartOptions chartOptions);
}
