/*
 * Draws the cash report line chart. onCreate reads the chart data from the arguments on first
 * creation and from saved state after recreation; onSaveInstanceState writes it back under the
 * same graph_data key. onViewCreated turns each data series into a line series, styles both axes,
 * turns off the legend and credits and adds a point click handler. It then passes the options
 * through the presenter's view, which is this fragment, to the chart view. onStart logs through
 * the presenter's tracker, so setPresenter must be called before the fragment starts.
 */
package com.talbelix.parkstreet.view.cash.graph;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.w_2;
import androidx.appcompat.widget.x_2;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.highsoft.highcharts.core.HIChartView;
import com.highsoft.highcharts.core.HIFunction;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import app.feed.ChartData;

import chart.ChartConfig;
import chart.ChartCredits;
import chart.ChartEvents;
import chart.ChartLabels;
import chart.ChartLegend;
import chart.ChartMarker;
import chart.ChartOptions;
import chart.ChartPlotOptions;
import chart.ChartPoint;
import chart.ChartSeries;
import chart.ChartStyle;
import chart.ChartTitle;
import chart.ChartXAxis;
import chart.ChartYAxis;
import chart.DateTimeLabelFormats;
import chart.LineSeries;

import presentation.base.BaseFragment;

import app.presenter3.ScreenView;
import app.presenter3.Presenter;
import app.presenter3.ViewPresenter;

import androidx.core.content.ContextCompat;

public class CRGraphFragment extends BaseFragment implements ScreenView {
// ------------------------------ FIELDS ------------------------------

    public ChartData graphData;

    public Unbinder unbinder;

    @BindView(R.id.chartView)
     public HIChartView chartView;

    /**
     * Set from outside through setPresenter. onStart and onViewCreated cast it to ViewPresenter,
     * so any other Presenter type fails there with a ClassCastException.
     */
    public Presenter presenter;

// --------------------- Interface ScreenView ---------------------

    @Override
    public void setChartOptions(ChartOptions chartOptions) {
        chartView.setOptions(chartOptions);
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getViewContext() {
        // Returns null while the fragment is detached; onViewCreated uses it to resolve the
        // colours and the axis title string.
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority after recreation. Whichever bundle is used must contain
        // graph_data, or restoreGraphData throws.
        if (savedInstanceState == null) {
            restoreGraphData(getArguments());
        } else {
            restoreGraphData(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ar_graph, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check and reset make a repeated onDestroyView harmless, since the binding's
        // unbind throws when called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the data here lets the next onCreate restore from saved state instead of the
        // arguments.
        if (graphData != null) {
            outState.putSerializable("graph_data", graphData);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        ViewPresenter viewPresenter = (ViewPresenter) this.presenter;
        // Both calls go through the tracker held by the presenter, which CRGraphActivity builds
        // from the app component.
        viewPresenter.tracker.setPageName("Cash Report");
        viewPresenter.tracker.logScreenView(activity, "Summary");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ChartData graphData = this.graphData;
        // The chart is built against viewPresenter.view, which CRGraphActivity sets to this
        // fragment, so setChartOptions reaches this instance's chartView.
        ViewPresenter viewPresenter = (ViewPresenter) this.presenter;
        // A null value list skips the chart and only logs a message; an empty list still builds
        // options, just with no series.
        if (graphData.getValues() != null) {
            ChartOptions chartOptions = new ChartOptions();
            chartOptions.setChart(new ChartConfig());
            ChartTitle chartTitle = new ChartTitle();
            chartTitle.setText("");
            chartOptions.setTitle(chartTitle);
            List<ChartData.Series> entries = graphData.getValues();
            ArrayList<ChartSeries> seriesList = new ArrayList<>();
            // An indexed loop, because only the first series is coloured apart from the rest: with
            // three series, index 0 gets one colour and indexes 1 and 2 share the other.
            for (int i = 0; i < entries.size(); i++) {
                ChartData.Series entry = entries.get(i);
                ChartSeries series = new LineSeries();
                series.setName(entry.getName());
                // The points are copied into a new ArrayList, so the chart series does not share
                // the ChartData's own list.
                series.setData(new ArrayList<>(entry.getData()));
                // The fixed hex colour set second replaces the resource colour
                if (i == 0) {
                    series.setColor(x_2.G(Integer.toHexString(
                            ContextCompat.getColor(viewPresenter.view.getViewContext(), R.color.colorPrimary))));
                    series.setColor(x_2.H("#8C0C04"));
                } else {
                    series.setColor(x_2.G(Integer.toHexString(
                            ContextCompat.getColor(viewPresenter.view.getViewContext(), R.color.black))));
                    series.setColor(x_2.H("#000000"));
                }
                seriesList.add(series);
            }
            chartOptions.setSeries(seriesList);
            ArrayList<ChartXAxis> xAxisList = new ArrayList<>();
            ChartXAxis xAxis = new ChartXAxis();
            xAxis.setGridLineColor(x_2.H("#d8d0d0"));
            ChartLabels xLabels = new ChartLabels();
            ChartStyle xLabelStyle = w_2.a("#000000");
            xLabelStyle.setFontSize(String.valueOf(12));
            xLabelStyle.setFontFamily("HelveticaNeue-Medium");
            xLabels.setStyle(xLabelStyle);
            xAxis.setLabels(xLabels);
            // On a datetime axis Highcharts reads x values as timestamps, and the click handler
            // formats them the same way with Highcharts.dateFormat.
            xAxis.setType("datetime");
            xAxis.setDateTimeLabelFormats(new DateTimeLabelFormats());
            xAxisList.add(xAxis);
            chartOptions.setXAxis(xAxisList);
            ArrayList<ChartYAxis> yAxisList = new ArrayList<>();
            String yTitleText = viewPresenter.view.getViewContext().getString(R.string.chart_title);
            ChartTitle yTitle = new ChartTitle();
            ChartStyle yTitleStyle = w_2.a("#000000");
            yTitleStyle.setFontSize(String.valueOf(12));
            yTitleStyle.setFontFamily("HelveticaNeue-Medium");
            yTitle.setStyle(yTitleStyle);
            yTitle.setText(yTitleText);
            ChartYAxis yAxis = new ChartYAxis();
            yAxis.setTitle(yTitle);
            yAxis.setGridLineColor(x_2.H("#d8d0d0"));
            ChartLabels yLabels = new ChartLabels();
            ChartStyle yLabelStyle = w_2.a("#000000");
            yLabelStyle.setFontSize(String.valueOf(12));
            yLabelStyle.setFontFamily("HelveticaNeue-Medium");
            yLabels.setStyle(yLabelStyle);
            yAxis.setLabels(yLabels);
            yAxisList.add(yAxis);
            chartOptions.setYAxis(yAxisList);
            ChartLegend legend = new ChartLegend();
            // The same FALSE value turns off both the legend and the credits.
            Boolean disabled = Boolean.FALSE;
            legend.setEnabled(disabled);
            chartOptions.setLegend(legend);
            ChartPlotOptions plotOptions = new ChartPlotOptions();
            ChartSeries plotSeries = new ChartSeries();
            plotSeries.setCursor("pointer");
            ChartPoint point = new ChartPoint();
            ChartEvents events = new ChartEvents();
            // Opens a popup with the series name and the point's date and value
            events.setClick(new HIFunction(String.format("function (e) { %s, headingText: %s, maincontentText: %s; }",
                    "hs.htmlExpand(null, { pageOrigin: { x: e.pageX || e.clientX, y: e.pageY || e.clientY }",
                    "this.series.name",
                    "Highcharts.dateFormat('%A, %b %e, %Y', this.x) + ':<br/> ' + this.y + ' visits', width: 200 })")));
            point.setEvents(events);
            plotSeries.setPoint(point);
            ChartMarker marker = new ChartMarker();
            marker.setLineWidth(1);
            plotSeries.setMarker(marker);
            plotOptions.setSeries(plotSeries);
            chartOptions.setPlotOptions(plotOptions);
            ChartCredits credits = new ChartCredits();
            credits.setEnabled(disabled);
            chartOptions.setCredits(credits);
            viewPresenter.view.setChartOptions(chartOptions);
        } else {
            Log.d(ViewPresenter.class.getSimpleName(), "No data for the graph");
        }
    }

// -------------------------- OTHER METHODS --------------------------

    public final void restoreGraphData(Bundle bundle) {
        // A null bundle and a bundle without the key both throw, so the fragment cannot be created
        // without chart data.
        if (bundle != null && bundle.containsKey("graph_data")) {
            this.graphData = (ChartData) bundle.getSerializable("graph_data");
        } else {
            throw new IllegalArgumentException("Could not find graph_data data in bundle");
        }
    }
}
