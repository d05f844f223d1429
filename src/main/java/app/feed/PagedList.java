/*
 * Paged response model: a page of ItemSummary entries with its page size, total count and page
 * number, all set through setters; only the data and page size have getters here.
 */
package app.feed;

import java.util.List;

/*Class that represents paged list*/

public class PagedList extends BaseResponse {

    /**
     * Static nested, so an ItemSummary can be created without a PagedList; its start and end index
     * fields sit beside rank, score, total and count.
     */
    public static class ItemSummary {
        public String title;
        public String subtitle;
        public String description;
        public String url;
        public int rank;
        public int score;
        public int total;
        public int count;
        public int startIndex;
        public int endIndex;
    }

    private List<ItemSummary> mData;
    private int mPageSize;
    private int totalCount;
    private int pageNumber;

    public List<ItemSummary> getData() {
        return mData;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setData(List<ItemSummary> data) {
        mData = data;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
