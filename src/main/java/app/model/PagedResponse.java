/*
 * One page of Order rows plus the paging counters, on top of the fields ApiResponse carries.
 */
package app.model;

import app.response2.ApiResponse;

import json.JsonKey;

import java.util.List;

public class PagedResponse extends ApiResponse {

    @JsonKey("totalCount")
    private int totalCount;

    @JsonKey("pageSize")
    private int pageSize;

    @JsonKey("data")
    private List<Order> data;


    public List<Order> getData() {
        return data;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * These fields are declared after the getters but mapped like the others. The counters are
     * primitives, so missing keys read as 0, and pageCount is taken as sent rather than computed
     * from totalCount and pageSize.
     */
    @JsonKey("currentPage")
    private int currentPage;

    @JsonKey("pageCount")
    private int pageCount;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }
}
