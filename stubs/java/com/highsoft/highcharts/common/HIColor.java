// Stand-in for Highcharts (not served by any registry here): a chart colour, kept as its hex text.
package com.highsoft.highcharts.common;

public class HIColor {
    public final String hex;

    public HIColor(String hex) {
        this.hex = hex;
    }

    public static HIColor initWithHexValue(String hex) {
        return new HIColor(hex);
    }
}
