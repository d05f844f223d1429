/*
 * Holds a list of NamedOption entries under the "data" key, on top of the fields ApiResponse
 * carries.
 */
package app.model;

import app.filter.model.NamedOption;

import app.response2.ApiResponse;

import json.JsonKey;

import java.util.List;

public class DataResponse extends ApiResponse {

    @JsonKey("data")
    private List<NamedOption> data;

    public List<NamedOption> getData() {
        return data;
    }
}
