package app.model.base;

import app.response2.ApiResponse;

/**
 * The plain server reply {"hasError": ..., "msg": ...} of calls that return no data, and the
 * error body of a failed call: the app's ApiResponse, which the response mappers cast it to.
 */
public class BasicResponse extends ApiResponse {

    public String getMessage() {
        return getMsg();
    }

    /** hasError and hasErrors under the names the detail mapper reads them by. */
    public boolean getStatus() {
        return getHasError();
    }

    public boolean getCode() {
        return getHasErrors();
    }
}
