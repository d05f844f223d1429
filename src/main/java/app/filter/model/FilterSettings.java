/*
 * Holds default filter choices: Integer dates, a sortBy string, Long lists for view, operators and
 * case conversion, and a nullable isSample flag. Getters expose only dates, sortBy and
 * caseConversion, returning the stored lists directly.
 */
package app.filter.model;

import java.util.List;

import k7.b_2;

public class FilterSettings {
    @b_2("dates")
    private List<Integer> dates;
    @b_2("sort_by")
    private String sortBy;
    @b_2("view_by")
    private List<Long> viewBy;
    @b_2("quantity_operators")
    private List<Long> quantityOperators;
    @b_2("price_operators")
    private List<Long> priceOperators;
    @b_2("case_conversion")
    private List<Long> caseConversion;
    @b_2("is_sample")
    private Boolean isSample;

    public List<Integer> getDates() {
        return dates;
    }

    public String getSortBy() {
        return sortBy;
    }

    public List<Long> getCaseConversion() {
        return caseConversion;
    }
}
