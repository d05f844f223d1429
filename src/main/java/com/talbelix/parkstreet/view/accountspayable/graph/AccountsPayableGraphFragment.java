/*
 * Shows accounts-payable data as one column chart in a HIChartView. onCreate loads the item list
 * from the arguments on first creation, or from the saved state on recreation, and
 * onSaveInstanceState writes it back under the same key. onViewCreated builds the chart options
 * through the presenter for the first item and returns them through setChartOptions on the
 * presenter's view, and onStart reports the screen to analytics. setPresenter has to be called
 * before the view is created and the fragment is started.
 */
package com.talbelix.parkstreet.view.accountspayable.graph;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.x_2;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.highsoft.highcharts.core.HIChartView;
import com.parkstreet.R;

import app.common.AnalyticsTracker;
import chart.Chart;
import chart.ChartOptions;
import chart.ChartTitle;
import chart.ChartXAxis;
import chart.ChartYAxis;
import app.host.HostView;
import app.feed.model.AccountsPayableItem;

import java.util.ArrayList;
import java.util.Objects;

import presentation.base.BaseFragment;

public class AccountsPayableGraphFragment extends BaseFragment implements HostView {

    protected static final String GRAPH_DATA = "graph_data";

    @BindView(R.id.chartView)
    public HIChartView chartView;

    public Unbinder unbinder;

    /**
     * Filled only by readGraphData and may hold null when the key is present with a null value.
     */
    public ArrayList<AccountsPayableItem> graphData;

    public x_2 presenter;

    @Override
    public void setChartOptions(ChartOptions options) {
        // chartView is set by the binding during onCreateView, so this works only while the
        // bindings are live.
        chartView.setOptions(options);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either path throws through readGraphData when the bundle or its key is missing.
        if (savedInstanceState == null) {
            readGraphData(getArguments());
        } else {
            readGraphData(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ar_graph, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Bindings are released in onDestroy, so chartView stays set until then; a second unbind
        // throws in the binding class.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key readGraphData looks for, so a recreated fragment takes the savedInstanceState
        // branch in onCreate.
        outState.putParcelableArrayList(GRAPH_DATA, graphData);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This relies on setPresenter having stored a presenter. If it is null, this fails before
        // any analytics call.
        x_2 presenter = this.presenter;
        FragmentActivity activity = getActivity();
        ((AnalyticsTracker) presenter.e).setPageName("Accounts Payable");
        ((AnalyticsTracker) presenter.e).logScreenView(activity, "Summary");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        x_2 presenter = this.presenter;
        ArrayList<AccountsPayableItem> graphData = this.graphData;
        // An unset presenter fails here with a NullPointerException instead of producing a chart.
        Objects.requireNonNull(presenter);
        // Null or empty data gives only a debug log, and the chart never receives options; with
        // three items, only graphData.get(0) is charted.
        if (graphData != null && !graphData.isEmpty()) {
            // The chart shows the first entry only
            AccountsPayableItem item = graphData.get(0);
            ChartOptions options = new ChartOptions();
            Chart chart = new Chart();
            chart.setType("column");
            options.setChart(chart);
            ChartTitle title = new ChartTitle();
            title.setText("");
            options.setTitle(title);
            // The series comes from passing the item to z and that result to D.
            options.setSeries(presenter.D(presenter.z(item)));
            ArrayList<ChartXAxis> xAxes = new ArrayList<>();
            xAxes.add(presenter.n(presenter.B()));
            options.setXAxis(xAxes);
            ArrayList<ChartYAxis> yAxes = new ArrayList<>();
            // The y-axis title is the txt_balance string, read through the context of the
            // presenter's view.
            yAxes.add(presenter.o(((HostView) presenter.d).getViewContext().getString(R.string.txt_balance)));
            options.setYAxis(yAxes);
            options.setTooltip(presenter.P());
            options.setLegend(presenter.O());
            options.setCredits(presenter.N());
            ((HostView) presenter.d).setChartOptions(options);
        } else {
            Log.d(x_2.class.getSimpleName(), "No data for the graph");
        }
    }

    /**
     * Reads the graph data to be displayed in the graph
     */
    public final void readGraphData(Bundle savedInstanceState) {
        // A null bundle or a missing key throws IllegalArgumentException; a key stored with a null
        // value passes and leaves graphData null.
        if (savedInstanceState != null && savedInstanceState.containsKey(GRAPH_DATA)) {
            graphData = savedInstanceState.getParcelableArrayList(GRAPH_DATA);
        } else {
            throw new IllegalArgumentException("Could not find " + GRAPH_DATA + " data in bundle");
        }
    }

    @Override
    public void setPresenter(x_2 presenter) {
        this.presenter = presenter;
    }
}
