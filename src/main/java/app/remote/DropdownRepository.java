/*
 * Declares two requests: the dropdown filter options, and one page summary looked up by refid.
 */
package app.remote;

import billing.summary.PageSummary;
import app.filter.model.FilterOptions;

public interface DropdownRepository
{
    me.k_2<FilterOptions> getDropdown();
    me.k_2<PageSummary> getDropdownItem(String refid);
}
