/*
 * Holds one page of records under a BaseResponse, with the page size and the total count kept
 * beside the list.
 */
package app.feed;

import java.util.List;

public class PagedResult extends BaseResponse {
    private List<Record> mData;
    private long mPageSize;
    private long mTotalCount;

    public class Record {
        public long id;
        public long parentId;
        public String title;
        public int count;
        public int status;
        public int rank;
        public boolean active;
        public String description;
    }

    public List<Record> getData() {
        return this.mData;
    }

    public long getTotalCount() {
        return this.mTotalCount;
    }

    /**
     * Accepts a list of any Record subtype and stores it as List<Record> through a cast that makes
     * no copy; the annotation silences the compiler's unchecked warning for that cast.
     */
    @SuppressWarnings("unchecked")
    public void setData(List<? extends Record> arrayList) {
        this.mData = (List<Record>) arrayList;
    }

    public void setPageSize(long j) {
        this.mPageSize = j;
    }

    public void setTotalCount(long j) {
        this.mTotalCount = j;
    }
}
