package app.base;

import com.google.gson.Gson;

import app.feed.BaseResponse;
import app.model.base.BasicResponse;

/**
 * Base of the response mappers: the Gson the remote tasks parse bodies with (jsonParser; the
 * subclasses also keep their own instance as converter, jsonConverter or serializer) and the reading of the
 * plain {"hasError","msg"} replies and error bodies.
 */
public class FieldInfo {
    public final int kind;
    public final Gson jsonParser = app.json.AnnotatedFieldNaming.gson();
    public Gson converter;
    public Gson jsonConverter;
    public Gson serializer;

    public FieldInfo(int kind) {
        this.kind = kind;
    }

    /** The error body of a failed call; null for an empty body. */
    public BasicResponse parseError(String body) {
        return parse(body);
    }

    /** The reply of a call that returns no data. */
    public BasicResponse parseResponse(String body) {
        return parse(body);
    }

    public BasicResponse parse(String body) {
        return body == null || body.trim().isEmpty() ? null : jsonParser.fromJson(body, BasicResponse.class);
    }

    /** The error flag and message of a plain reply as the app's BaseResponse. */
    public BaseResponse mapResponse(BasicResponse response) {
        BaseResponse result = new BaseResponse();
        if (response != null) {
            result.setHasError(response.getHasError());
            result.setMessage(response.getMsg());
        }
        return result;
    }
}
