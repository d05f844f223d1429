/*
 * An HttpRequest fixed to PUT that sends a JSON body through a mapper.
 */
package http.request;

import http.HttpMethod;
import mapper.BaseMapper;

public class PutRequest extends HttpRequest {

    public PutRequest(String url, String tag, BaseMapper mapper, String jsonBody) {
        super(url, tag, mapper, HttpMethod.PUT, jsonBody);
    }
}
