/*
 * Response that wraps a single Article under data; its id field has no getter.
 */
package app.model2;

import app.response2.ApiResponse;

public class ArticleResponse extends ApiResponse {

    @k7.b_2("data")
    private Article data;

    @k7.b_2("id")
    private String id;

    public Article getData() {
        return data;
    }
}
