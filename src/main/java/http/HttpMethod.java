package http;

/** The HTTP methods the requests of http.request are sent with. */
public enum HttpMethod {
    POST,
    PUT
}
