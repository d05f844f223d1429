/*
 * A BaseResponse page of PageEntry rows with pageSize and totalCount, where each entry may hold
 * Line items. PageEntry and Line are inner classes, so creating one needs a Page instance. isEmpty
 * is the only derived value and reads data alone.
 */
package app.feed;

import java.util.List;

public class Page extends BaseResponse {

    private List<PageEntry> data = null;
    private int pageSize;
    /**
     * isEmpty ignores this count: a page with totalCount 50 but data never set still reports
     * empty.
     */
    private int totalCount;

    public class Line {

        public String code;
        public String name;
        public int quantity;
        public String unit;
        public String note;
    }

    public class PageEntry {

        public int id;
        public String type;
        public String status;
        public String date;
        public String reference;
        public String customer;
        public String amount;
        public boolean active;
        public String description;
        public String title;
        public List<Line> lines = null;
    }

    public Page() {
    }

    public List<PageEntry> getData() {
        return data;
    }

    public int getPageSize() {
        return pageSize;
    }

    /** True when the page holds no entries. */
    public boolean isEmpty() {
        // Checks null first, so a page whose data was never set counts as empty instead of
        // throwing NullPointerException.
        return data == null || data.isEmpty();
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setData(List<PageEntry> data) {
        this.data = data;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
