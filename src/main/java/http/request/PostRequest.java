/*
 * An HttpRequest fixed to POST that sends a JSON body through a mapper.
 */
package http.request;

import http.HttpMethod;
import mapper.BaseMapper;

public class PostRequest extends HttpRequest {

    public PostRequest(String url, String tag, BaseMapper mapper, String jsonBody) {
        super(url, tag, mapper, HttpMethod.POST, jsonBody);
    }
}
