/*
 * Wraps paging parameters (limit, offset, sort key and sort order) in a base response; PageInfo is
 * an inner class.
 */
package app.feed;

public class PagedPayload extends BaseResponse {
    private PageInfo data;

    public PageInfo getData() {
        return data;
    }

    public void setData(PageInfo data) {
        this.data = data;
    }

    public class PageInfo {
        public int limit;
        public int offset;
        public String sortOrder;
        public String sortKey;
    }

}
