/*
 * Response carrying a list of post summaries with pageSize and resultCount; pageSize is an int and
 * resultCount a long, and both read 0 when never set.
 */
package app.model2;

import app.response2.ApiResponse;

import java.util.List;

public class PostListResponse extends ApiResponse {

    @k7.b_2("data")
    private List<PostSummary> data;

    @k7.b_2("pageSize")
    private int pageSize;

    @k7.b_2("resultCount")
    private long resultCount;

    public List<PostSummary> getData() {
        return data;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getResultCount() {
        return resultCount;
    }
}
