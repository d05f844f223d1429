/*
 * Holds a series name and its data as a list of Double lists, returned without copying.
 */
package app.report.model;

import java.util.List;

import k7.b_2;

public class ChartSeries {
    @b_2("name")
    private String name;


    public String getName() {
        return name;
    }

    public List<List<Double>> getData() {
        return data;
    }

	@b_2("data")
	private List<List<Double>> data;
}
