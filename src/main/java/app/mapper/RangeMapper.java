/*
 * Converts a save reply into BaseResponse and converts server options into the app's NamedOption
 * list.
 */
package app.mapper;

import app.base.FieldInfo;
import app.feed.BaseResponse;
import app.feed.NamedOption;
import app.response2.ApiResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RangeMapper extends FieldInfo {
    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public RangeMapper() {
        super(18);
        this.serializer = this.gson;
    }

    /**
     * A null response gives null, unlike the other mappers here, which return an empty
     * BaseResponse.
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

    /** The server's options as the app's options (id and name); null gives an empty list. */
    public List<NamedOption> toOptions(List<app.filter.model.NamedOption> options) {
        List<NamedOption> result = new ArrayList<>();
        if (options != null) {
            for (app.filter.model.NamedOption option : options) {
                // One option is created per entry, in input order.
                result.add(new NamedOption(option.getId(), option.getName()));
            }
        }
        return result;
    }
}
