/*
 * Copies an ApiResponse's error flags and message into a new BaseResponse, with the Gson from
 * AnnotatedFieldNaming set as the inherited converter.
 */
package app.mapper;

import com.google.gson.Gson;

import app.feed.BaseResponse;
import app.response2.ApiResponse;

public class ExamAdapter extends app.base.FieldInfo {

    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    /**
     * converter and the gson field refer to the same Gson, built once per adapter.
     */
    public ExamAdapter() {
        super(18);
        converter = gson;
    }

    /** The reply as the presenters read it: error flag and message. */
    public BaseResponse toBaseResponse(ApiResponse response) {
        BaseResponse result = new BaseResponse();
        result.setHasError(response.getHasError());
        result.setHasErrors(response.getHasErrors());
        result.setMessage(response.getMsg());
        return result;
    }
}
