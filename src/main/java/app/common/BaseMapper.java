package app.common;

import java.util.List;

import app.feed.BaseResponse;
import app.feed.NamedOption;
import app.response2.ApiResponse;

/** What the detail mapper asks of its response mapper beside the per-reply mappings. */
public interface BaseMapper {

    /** Copies the reply's error flags and message onto the app's model. */
    void copyHeader(ApiResponse response, BaseResponse result);

    /** The reply's permission options as the app's NamedOptions; null gives an empty list. */
    List<NamedOption> mapPermissions(List<app.filter.model.NamedOption> options);
}
