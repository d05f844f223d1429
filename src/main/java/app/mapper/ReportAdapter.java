package app.mapper;

import com.google.gson.Gson;

public class ReportAdapter extends app.base.FieldInfo {


    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    /**
     * The same Gson instance is exposed publicly and stored as converter.
     */
    public ReportAdapter() {
        super(18);
        converter = gson;
    }

    /** The error flag and message of a reply as the app's BaseResponse. */
    public app.feed.BaseResponse convertResponse(app.response2.ApiResponse response) {
        app.feed.BaseResponse result = new app.feed.BaseResponse();
        result.setHasError(response.getHasError());
        result.setMessage(response.getMsg());
        return result;
    }
}
