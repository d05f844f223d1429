/*
 * Carries an error flag and a list of Product under "data", and hasError reads false when it is
 * unset.
 */
package app.model;

import json.JsonKey;

import java.util.List;

public class ListResponse {
    @JsonKey("hasError")
    private boolean hasError;

    @JsonKey("data")
    private List<Product> data;

    public List<Product> getData() {
        return data;
    }

    public boolean isHasError() {
        return hasError;
    }
}
