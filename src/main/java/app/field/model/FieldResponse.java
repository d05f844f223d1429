package app.field.model;

import app.response2.ApiResponse;

import com.google.gson.annotations.SerializedName;

public class FieldResponse extends ApiResponse {
    /**
     * The JSON key is "field", not "value". This stays null when the key is absent.
     */
    @SerializedName("field")
    private String value;

    public String getValue() {
        return value;
    }

    public String getData() {
        return value;
    }

    /** hasError and hasErrors under the names the detail mapper reads them by. */
    public boolean getStatus() {
        return getHasError();
    }

    public boolean getCode() {
        return getHasErrors();
    }
}
