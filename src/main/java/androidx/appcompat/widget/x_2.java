package androidx.appcompat.widget;

import com.highsoft.highcharts.common.HIColor;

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

    public static HIColor H(String color) {
        return new HIColor(color);
    }

    public static HIColor G(String hex) {
        return HIColor.initWithHexValue(hex);
    }
}
