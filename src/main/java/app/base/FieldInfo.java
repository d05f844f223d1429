package app.base;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.feed.BaseResponse;
import app.feed.NamedOption;
import app.model.base.BasicResponse;
import app.response2.ApiResponse;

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
    public ApiResponse parseResponse(String body) {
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

    /** The error flag and message of an update reply as the app's BaseResponse. */
    public BaseResponse mapError(ApiResponse response) {
        BaseResponse result = new BaseResponse();
        if (response != null) {
            result.setHasError(response.getHasError());
            result.setMessage(response.getMsg());
        }
        return result;
    }

    public BaseResponse convertResponse(ApiResponse response) {
        return mapError(response);
    }

    /** The filter options of a reply as the app's NamedOption list (id, name), none marked default. */
    public List<NamedOption> mapItemSummaries(List<? extends app.filter.model.NamedOption> options) {
        List<NamedOption> result = new ArrayList<>();
        if (options != null) {
            for (app.filter.model.NamedOption option : options) {
                result.add(new NamedOption(option.getId(), option.getName()));
            }
        }
        return result;
    }

    /** Marks the options whose id is one of ids (plain ids or the server's options) as default. */
    public void markDefaults(List<?> ids, List<NamedOption> options) {
        if (ids != null) {
            List<String> keys = new ArrayList<>();
            for (Object id : ids) {
                keys.add(id instanceof app.filter.model.NamedOption ? ((app.filter.model.NamedOption) id).getId() : String.valueOf(id));
            }
            for (NamedOption option : options) {
                option.setDefault(keys.contains(option.getId()));
            }
        }
    }

    /** Marks the option whose id is id as default. */
    public void markDefault(String id, List<NamedOption> options) {
        for (NamedOption option : options) {
            if (option.getId() != null && option.getId().equals(id)) {
                option.setDefault(true);
            }
        }
    }
    public BaseResponse convert(ApiResponse response) {
        return mapError(response);
    }

    /** The server's options as the app's options (id and name); null gives an empty list. */
    public List<NamedOption> toOptions(List<app.filter.model.NamedOption> options) {
        return mapItemSummaries(options);
    }

    public List<NamedOption> mapOptions(List<app.filter.model.NamedOption> options) {
        return mapItemSummaries(options);
    }

    /** The server's selected option as the app's option; null gives null. */
    public NamedOption toSelection(app.filter.model.NamedOption option) {
        return option == null ? null : new NamedOption(option.getId(), option.getName());
    }

    public void selectDefault(String id, List<NamedOption> options) {
        markDefault(id, options);
    }
}
