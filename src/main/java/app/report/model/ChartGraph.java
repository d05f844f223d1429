/*
 * Pairs a title with a list of ChartSeries; each getter returns the stored reference unchanged.
 */
package app.report.model;

import java.util.List;

import k7.b_2;

public class ChartGraph {
    @b_2("title")
    private String title;
    @b_2("values")
    private List<ChartSeries> values;

    public String getTitle() {
        return title;
    }

    public List<ChartSeries> getValues() {
        return values;
    }
}
