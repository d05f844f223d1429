package app.model.base;

import com.google.gson.annotations.SerializedName;

/**
 * The plain server reply {"hasError": ..., "msg": ...} of calls that return no data, and the
 * error body of a failed call.
 */
public class BasicResponse {
    @SerializedName("hasError")
    private boolean hasError;
    @SerializedName("msg")
    private String msg;

    public boolean getHasError() {
        return hasError;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }
}
