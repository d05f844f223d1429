/*
 * Carries product filter options keyed by name, with sort and order strings, a marketplace id and
 * an allow flag, on top of the base response.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductFilters extends BaseResponse {

    private String filterSort;
    private String filterOrder;
    /**
     * A LinkedHashMap, so iteration follows the order in which filter names were added. It starts
     * empty rather than null, and there is no setter, so callers fill it through the map returned
     * by getFilters.
     */
    private Map<String, List<SelectableItem>> filters = new LinkedHashMap<String, List<SelectableItem>>();
    private int marketPlaceId;
    private boolean isAllowFilter;

    public String getFilterOrder() {
        return filterOrder;
    }

    public String getFilterSort() {
        return filterSort;
    }

    public Map<String, List<SelectableItem>> getFilters() {
        return filters;
    }

    public int getMarketPlaceId() {
        return marketPlaceId;
    }

    public boolean isAllowFilter() {
        return isAllowFilter;
    }

    public void setAllowFilter(boolean allowFilter) {
        isAllowFilter = allowFilter;
    }

    public void setFilterOrder(String filterOrder) {
        this.filterOrder = filterOrder;
    }

    public void setFilterSort(String filterSort) {
        this.filterSort = filterSort;
    }

    public void setMarketPlaceId(int marketPlaceId) {
        this.marketPlaceId = marketPlaceId;
    }


}
