/*
 * Search result model: a page of Hit entries with a page size and a long result count, each held
 * in a field with a getter and setter.
 */
package app.feed;

import java.util.List;

public class SearchResponse extends BaseResponse {

    /**
     * Non-static inner class, so each Hit needs an enclosing SearchResponse; its updated and
     * created times are long values.
     */
    public class Hit {
        public String url;
        public String id;
        public String title;
        public String snippet;
        public long updated;
        public long created;
        public String author;
    }

    private List<Hit> data;
    private int pageSize;
    private long resultCount;

    public List<Hit> getData() {
        return data;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getResultCount() {
        return resultCount;
    }

    public void setData(List<Hit> data) {
        this.data = data;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResultCount(long resultCount) {
        this.resultCount = resultCount;
    }
}
