/*
 * Shows receivables balances as a column chart. onCreate loads graphData from the fragment
 * arguments on first creation, or from saved state after a recreation, and onSaveInstanceState
 * writes it back. onCreateView binds chartView. onViewCreated turns graphData into chart options
 * and sends them through the presenter's host, which is this fragment, back into setChartOptions.
 * onStart logs the screen view through the presenter's analytics tracker. This order means the
 * presenter must be set before the view is created, and graphData must be loaded before
 * onViewCreated dereferences it.
 */
package com.talbelix.parkstreet.view.arreports.graph;

import android.content.Context;
import android.os.Bundle;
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
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.dialog.CashPresenter;
import app.dialog.DialogHost;
import app.dialog.DialogPresenter;
import app.feed.AccountBalanceReport;
import app.util2.Logger;

import chart.ChartOptions;
import chart.ChartSeries;
import chart.ChartTitle;
import chart.ChartType;
import chart.ChartXAxis;
import chart.ChartYAxis;
import chart.ColorStyle;
import chart.ColumnSeries;
import chart.Credits;
import chart.DataLabels;
import chart.Font;
import chart.LabelStyle;
import chart.PlotOptions;
import chart.Tooltip;

import presentation.base.BaseFragment;

public class ArGraphFragment extends BaseFragment implements DialogHost {

  @BindView(R.id.chartView)
  public HIChartView chartView;

  public CashPresenter presenter;
  /**
   * Set only by restoreGraphData during onCreate, so it is filled in before any view callback
   * reads it.
   */
  public AccountBalanceReport.ChartData graphData;
  /**
   * Set in onCreateView and released in onDestroy. The binding's unbind throws if it is called
   * twice.
   */
  public Unbinder unbinder;

  /**
   * Reached from onViewCreated through the presenter's host rather than called directly. It needs
   * chartView already bound by onCreateView.
   */
  @Override
  public void setChartOptions(ChartOptions chartOptions) {
    chartView.setOptions(chartOptions);
  }

  @Override
  public void setPresenter(CashPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Context getHostContext() {
    return getActivity();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A first creation reads the arguments placed by the activity. A recreation reads saved state,
    // so the data survives configuration changes even if the arguments differ.
    if (savedInstanceState == null) {
      restoreGraphData(getArguments());
    }
    else {
      restoreGraphData(savedInstanceState);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_ar_graph, container, false);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onDestroy() {
    unbinder.unbind();
    super.onDestroy();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // The key is written only when data exists. Without it, the next onCreate would find no
    // "graph_data" in saved state, and restoreGraphData would throw IllegalArgumentException.
    if (graphData != null) {
      outState.putSerializable("graph_data", graphData);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    FragmentActivity activity = getActivity();
    DialogPresenter dialogPresenter = (DialogPresenter) presenter;
    dialogPresenter.analytics.setPageName("Accounts Receivables");
    dialogPresenter.analytics.logScreenView(activity, "Summary");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    AccountBalanceReport.ChartData graphData = this.graphData;
    DialogPresenter dialogPresenter = (DialogPresenter) presenter;
    Objects.requireNonNull(dialogPresenter);

    // The chart is built only when both the series wrapper and its data list exist. Otherwise the
    // only effect is a debug log, and chartView keeps no options.
    if (graphData.getSeries() != null && graphData.getSeries().getData() != null) {
      // Column chart with one series per entry of the graph data
      ChartOptions chartOptions = new ChartOptions();
      ChartType chartType = new ChartType();
      chartType.setType("column");
      chartOptions.setChart(chartType);

      ChartTitle title = new ChartTitle();
      title.setText("");
      chartOptions.setTitle(title);

      List<AccountBalanceReport.ChartSeries> entries = graphData.getSeries().getData();
      ArrayList<ChartSeries> seriesList = new ArrayList<>(entries.size());
      // Each entry becomes its own named, coloured column series. For example, two entries give
      // two columns for every x-axis category.
      for (AccountBalanceReport.ChartSeries entry : entries) {
        ChartSeries series = new ColumnSeries();
        series.setData(new ArrayList<>(entry.getData()));
        series.setColor(x_2.H(entry.getColor()));
        series.setName(entry.getName());
        seriesList.add(series);
      }
      chartOptions.setSeries(seriesList);

      ArrayList<ChartXAxis> xAxes = new ArrayList<>();
      // The category labels come from graphData's labels and are copied into a new list for the x
      // axis. Each label lines up by index with the values in every series.
      List categories = graphData.getLabels().getData();
      ChartXAxis xAxis = new ChartXAxis();
      xAxis.setLineColor(x_2.H("#d8d0d0"));
      LabelStyle xAxisLabels = new LabelStyle();
      Font xAxisFont = w_2.a("#000000");
      xAxisFont.setFontSize(String.valueOf(12));
      xAxisFont.setFontFamily("HelveticaNeue");
      xAxisLabels.setStyle(xAxisFont);
      xAxis.setCategories(new ArrayList<>(categories));
      xAxis.setLabels(xAxisLabels);
      xAxes.add(xAxis);
      chartOptions.setXAxis(xAxes);

      ArrayList<ChartYAxis> yAxes = new ArrayList<>();
      // The y-axis title is resolved through the host's context, which is getActivity(). It
      // therefore needs the fragment to be attached when this runs.
      String yAxisText = dialogPresenter.host.getHostContext().getString(R.string.invoice_balance);
      ChartTitle yAxisTitle = new ChartTitle();
      yAxisTitle.setText(yAxisText);
      Font yAxisTitleFont = w_2.a("#000000");
      yAxisTitleFont.setFontSize(String.valueOf(12));
      yAxisTitleFont.setFontFamily("HelveticaNeue");
      yAxisTitle.setStyle(yAxisTitleFont);
      ChartYAxis yAxis = new ChartYAxis();
      yAxis.setTitle(yAxisTitle);
      yAxis.setLineColor(x_2.H("#d8d0d0"));
      LabelStyle yAxisLabels = new LabelStyle();
      Font yAxisFont = w_2.a("#000000");
      yAxisFont.setFontSize(String.valueOf(12));
      yAxisFont.setFontFamily("HelveticaNeue");
      yAxisLabels.setStyle(yAxisFont);
      yAxis.setLabels(yAxisLabels);
      yAxes.add(yAxis);
      chartOptions.setYAxis(yAxes);

      Tooltip tooltip = new Tooltip();
      // The value is prefixed with a literal dollar sign, so a point with y = 1200 shows as
      // "$1200" after its name.
      tooltip.setPointFormat("{point.name}: ${point.y}");
      chartOptions.setTooltip(tooltip);

      PlotOptions plotOptions = new PlotOptions();
      // The data labels are set on the series entry of plotOptions, so they apply to every column
      // series. Each column gets a black "$<value>" label above it.
      ChartSeries plotSeries = new ChartSeries();
      ArrayList<DataLabels> dataLabelsList = new ArrayList<>();
      DataLabels dataLabels = new DataLabels();
      dataLabels.setEnabled(Boolean.TRUE);
      dataLabels.setFormat("${point.y}");
      ColorStyle labelsStyle = new ColorStyle();
      labelsStyle.setColor("#000000");
      dataLabels.setStyle(labelsStyle);
      dataLabelsList.add(dataLabels);
      plotSeries.setDataLabels(dataLabelsList);
      plotOptions.setSeries(plotSeries);
      chartOptions.setPlotOptions(plotOptions);

      Credits credits = new Credits();
      credits.setEnabled(Boolean.FALSE);
      chartOptions.setCredits(credits);

      // The host is the fragment this presenter was built with in ArGraphActivity, so this call
      // lands in setChartOptions on this same fragment.
      dialogPresenter.host.setChartOptions(chartOptions);
    } else {
      Logger.debug(DialogPresenter.class.getSimpleName(), "No data for the graph");
    }
  }

  /**
   * Throws when the bundle is null or has no "graph_data" key. A key stored with a null value
   * still passes and leaves graphData null.
   */
  public final void restoreGraphData(Bundle bundle) {
    if (bundle == null || !bundle.containsKey("graph_data")) {
      throw new IllegalArgumentException("Could not find graph_data data in bundle");
    }
    graphData = (AccountBalanceReport.ChartData) bundle.getSerializable("graph_data");
  }

}
