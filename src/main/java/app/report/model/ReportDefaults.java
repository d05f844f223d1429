/*
 * Holds default report choices: a list of Integer dates and a single sortDateType string, both
 * read through getters.
 */
package app.report.model;

import java.util.List;

import k7.b_2;

public class ReportDefaults {
    @b_2("dates")
    private List<Integer> dates;
    @b_2("sort_date_type")
    private String sortDateType;

    public List<Integer> getDates() {
        return dates;
    }

    public String getSortDateType() {
        return sortDateType;
    }
}
