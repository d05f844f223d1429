package app.mapper;

import com.google.gson.Gson;

public class LessonAdapter extends app.base.FieldInfo {

    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    /**
     * The same Gson instance is exposed publicly and stored as converter.
     */
    public LessonAdapter() {
        super(18);
        converter = gson;
    }

    /** A reply that carries only the error flag and message. */
    public app.response2.ApiResponse parseBody(String body) {
        return gson.fromJson(body, app.response2.ApiResponse.class);
    }

    /** The error flag and message of a reply as the app's BaseResponse. */
    public app.feed.BaseResponse convertResponse(app.response2.ApiResponse response) {
        app.feed.BaseResponse result = new app.feed.BaseResponse();
        result.setHasError(response.getHasError());
        result.setMessage(response.getMsg());
        return result;
    }
}
