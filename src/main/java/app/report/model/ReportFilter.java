/*
 * Groups report filter options: DatedValue dates, NamedOption lists for sort date types and
 * selected classes, and a ReportDefaults block.
 */
package app.report.model;

import java.util.List;

import app.filter.model.DatedValue;
import app.filter.model.NamedOption;
import k7.b_2;

public class ReportFilter {
    @b_2("dates")
    private List<DatedValue> dates;
    /**
     * Here sortDateType is a list of options, while inside ReportDefaults it is one string.
     */
    @b_2("sort_date_type")
    private List<NamedOption> sortDateType;
    @b_2("class_selected")
    private List<NamedOption> classSelected;
    @b_2("defaults")
    private ReportDefaults defaults;

    public List<DatedValue> getDates() {
        return dates;
    }

    public List<NamedOption> getSortDateType() {
        return sortDateType;
    }

    public List<NamedOption> getClassSelected() {
        return classSelected;
    }

    public ReportDefaults getDefaults() {
        return defaults;
    }
}
