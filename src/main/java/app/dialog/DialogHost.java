/*
 * Gives a dialog its host's Context and lets the dialog receive a CashPresenter and ChartOptions.
 */
package app.dialog;

import android.content.Context;

import chart.ChartOptions;

public interface DialogHost {
    Context getHostContext();

    void setPresenter(CashPresenter cashPresenter);

    void setChartOptions(ChartOptions chartOptions);
}
