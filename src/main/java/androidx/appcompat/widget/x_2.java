package androidx.appcompat.widget;

import com.highsoft.highcharts.common.HIColor;

import java.util.ArrayList;

import app.feed.model.AccountsPayableItem;
import app.format.CurrencyFormatter;
import chart.ChartCredits;
import chart.ChartLegend;
import chart.ChartSeries;
import chart.ChartTitle;
import chart.ChartXAxis;
import chart.ChartYAxis;
import chart.ColumnSeries;
import chart.Credits;
import chart.Tooltip;

import app.common.AnalyticsTracker;
import app.host.HostView;

/**
 * The accounts payable graph's presenter, with the chart colour helpers of the graph screens:
 * d = the graph view, e = the analytics tracker; H = a colour from its CSS text ("#8C0C04"),
 * G = a colour from its hex digits ("ff8c0c04").
 */
public class x_2 {

    public final HostView d;
    public final AnalyticsTracker e;

    public x_2(HostView view, AnalyticsTracker tracker) {
        this.d = view;
        this.e = tracker;
    }

    /** The label of the item that z last turned into column data; B names the column by it. */
    public String label;

    /** One column: the item's value as a number, labelled by the item's label. */
    public ArrayList<Object> z(AccountsPayableItem item) {
        label = item.label;
        ArrayList<Object> data = new ArrayList<>();
        data.add(CurrencyFormatter.toAmount(item.value));
        return data;
    }

    public ArrayList<ChartSeries> D(ArrayList<Object> data) {
        ColumnSeries series = new ColumnSeries();
        series.setData(data);
        series.setColor(H("#8C0C04"));
        series.setName(label);
        ArrayList<ChartSeries> list = new ArrayList<>();
        list.add(series);
        return list;
    }

    public ArrayList<String> B() {
        ArrayList<String> categories = new ArrayList<>();
        categories.add(label == null ? "" : label);
        return categories;
    }

    public ChartXAxis n(ArrayList<String> categories) {
        ChartXAxis axis = new ChartXAxis();
        axis.setCategories(categories);
        axis.setLineColor(H("#d8d0d0"));
        return axis;
    }

    public ChartYAxis o(String title) {
        ChartTitle axisTitle = new ChartTitle();
        axisTitle.setText(title);
        ChartYAxis axis = new ChartYAxis();
        axis.setTitle(axisTitle);
        axis.setLineColor(H("#d8d0d0"));
        return axis;
    }

    public Tooltip P() {
        Tooltip tooltip = new Tooltip();
        tooltip.setPointFormat("{series.name}: ${point.y}");
        return tooltip;
    }

    public ChartLegend O() {
        ChartLegend legend = new ChartLegend();
        legend.setEnabled(Boolean.FALSE);
        return legend;
    }

    public ChartCredits N() {
        Credits credits = new Credits();
        credits.setEnabled(Boolean.FALSE);
        return credits;
    }

    public static HIColor H(String color) {
        return new HIColor(color);
    }

    public static HIColor G(String hex) {
        return HIColor.initWithHexValue(hex);
    }
}
