/*
 * A BaseResponse carrying one page of PageDetail records with page size, total count, current page
 * and page count. The first three are private with getters and setters, while currentPage and
 * pageCount are public fields that also have setters.
 */
package app.feed;

import java.util.List;

public class PagedResponse extends BaseResponse {

    private List<PageDetail> mData;
    private int mPageSize;
    /**
     * All four int values default to 0 and mData to null until their setters run.
     */
    private int totalCount;

    public List<PageDetail> getData() {
        return mData;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setData(List<PageDetail> data) {
        this.mData = data;
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int currentPage;
    public int pageCount;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Static nested classes, so PageDetail and ItemSummary can be built without a PagedResponse;
     * each PageDetail holds its own ItemSummary list.
     */
    public static class PageDetail {

      public List<ItemSummary> items;
      public String region;
      public String category;
      public String owner;
      public boolean active;
      public String status;
      public int count;
      public String code;
      public long id;
      public String description;
      public boolean visible;
      public String note;
      public String title;
      public String reference;
      public double totalValue;

    }

    public static class ItemSummary {

      public String name;
      public String code;
      public String type;
      public String unit;
      public String value;
    }
}
