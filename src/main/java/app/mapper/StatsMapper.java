/*
 * Overrides the inherited convert to copy an ApiResponse's two error flags and its message into a
 * new BaseResponse, with the AnnotatedFieldNaming Gson as converter.
 */
package app.mapper;

import app.feed.BaseResponse;
import app.response2.ApiResponse;
import com.google.gson.Gson;

public class StatsMapper extends app.base.FieldInfo {

    public StatsMapper() {
        super(18);
        converter = app.json.AnnotatedFieldNaming.gson();
    }

    @Override
    public BaseResponse convert(ApiResponse stats) {
        BaseResponse statResponses = new BaseResponse();
        statResponses.setHasError(stats.getHasError());
        statResponses.setHasErrors(stats.getHasErrors());
        statResponses.setMessage(stats.getMsg());
        return statResponses;
    }

}
