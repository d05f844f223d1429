package app.presenter3;

import android.content.Context;

import chart.ChartOptions;

/**
 * View side of presenter3; receives its presenter and router after creation.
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
     * Set the router.
     *
     * @param router a router for this view
     */
    void setRouter(ChartOptions router);
}
