/*
 * Returns one page of entries with the total count and page size on top of the base response.
 * PagedEntry is an inner class, so each entry needs an enclosing PagedResult2. Its createdAt and
 * updatedAt are longs whose unit the class does not fix.
 */
package app.feed;

import java.util.List;

public class PagedResult2 extends BaseResponse {

    private List<PagedEntry> mData;
    private long mTotalCount;
    private long mPageSize;

    public List<PagedEntry> getData() {
        return mData;
    }

    public long getTotalCount() {
        return mTotalCount;
    }

    public void setData(List<PagedEntry> data) {
        mData = data;
    }

    public void setPageSize(long pageSize) {
        mPageSize = pageSize;
    }

    public void setTotalCount(long totalCount) {
        mTotalCount = totalCount;
    }

    public class PagedEntry {
        public long id;
        public long parentId;
        public String name;
        public long createdAt;
        public long updatedAt;

        public long size;
        public String path;
        public int depth;

    }

}
