package app.mapper;

import app.base.FieldInfo;
import app.feed.BaseResponse;
import app.response2.ApiResponse;
import com.google.gson.Gson;

public class RangeMapper extends FieldInfo {
    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public RangeMapper() {
        super(18);
        this.serializer = this.gson;
    }

    /**
     * Null gives null; only the error flag and message are carried, with msg becoming message.
     */
    public BaseResponse toRange(ApiResponse response) {
        BaseResponse app = null;
        if (response != null) {
            app = new BaseResponse();
            app.setHasError(response.getHasError());
            app.setMessage(response.getMsg());
        }
        return app;
    }
}
