// Stand-in for Highcharts (not served by any registry here): a JavaScript function given to a
// chart option, kept as its source text.
package com.highsoft.highcharts.core;

public class HIFunction {
    public final String function;

    public HIFunction(String function) {
        this.function = function;
    }
}
