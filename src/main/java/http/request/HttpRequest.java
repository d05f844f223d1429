package http.request;

import http.HttpMethod;
import mapper.BaseMapper;

/** A request to url with its method and JSON body; tag names it and mapper reads its reply. */
public class HttpRequest {
    public final String url;
    public final String tag;
    public final BaseMapper mapper;
    public final HttpMethod method;
    public final String body;

    public HttpRequest(String url, String tag, BaseMapper mapper, HttpMethod method, String body) {
        this.url = url;
        this.tag = tag;
        this.mapper = mapper;
        this.method = method;
        this.body = body;
    }
}
