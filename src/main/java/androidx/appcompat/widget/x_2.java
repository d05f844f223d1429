/*
 * Builds the parts of the accounts payable column chart. z turns an item's five bucket strings
 * into numbers, and B gives the matching category names from the view's context. D wraps those
 * numbers in a single coloured column series, and n, o, P, O and N build the axes, the tooltip, a
 * hidden legend and hidden credits. The caller puts the parts together; z's values line up with
 * B's labels only because both use the same five-bucket order.
 */
package androidx.appcompat.widget;

import com.highsoft.highcharts.common.HIColor;
import com.parkstreet.R;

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

    /** One column per aging bucket, in B's order: the item's bucket amounts as numbers. */
    public ArrayList<Object> z(AccountsPayableItem item) {
        ArrayList<Object> data = new ArrayList<>();
        // The order type, value, source, target, weight must match B's label order, overdue first,
        // or amounts end up under the wrong bucket.
        for (String amount : new String[]{item.type, item.value, item.source, item.target, item.weight}) {
            data.add(CurrencyFormatter.toAmount(amount));
        }
        return data;
    }

    public ArrayList<ChartSeries> D(ArrayList<Object> data) {
        ColumnSeries series = new ColumnSeries();
        series.setData(data);
        series.setColor(H("#8C0C04"));
        // The series name is the localized balance label, which the tooltip shows through
        // {series.name}.
        series.setName(d.getViewContext().getString(R.string.txt_balance));
        ArrayList<ChartSeries> list = new ArrayList<>();
        list.add(series);
        return list;
    }

    /** The aging buckets' names, overdue first. */
    public ArrayList<String> B() {
        ArrayList<String> categories = new ArrayList<>();
        for (int name : new int[]{R.string.overdue, R.string.due_in_0_9_days, R.string.due_in_10_19_days,
                R.string.due_in_20_30_days, R.string.due_in_30_plus_days}) {
            categories.add(d.getViewContext().getString(name));
        }
        return categories;
    }

    public ChartXAxis n(ArrayList<String> categories) {
        ChartXAxis axis = new ChartXAxis();
        axis.setCategories(categories);
        // Both axes build their line colour from the same literal string, so changing one axis
        // does not change the other.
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
        // The chart fills {series.name} and {point.y}; the $ before {point.y} is literal, so a
        // point of 120 in the balance series reads as "Balance: $120".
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
