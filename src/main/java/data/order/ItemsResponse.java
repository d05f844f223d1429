/*
 * Holds a list of NamedOption entries under the key "data" on top of ApiResponse, read through
 * getData.
 */
package data.order;

import java.util.List;

import app.filter.model.NamedOption;
import k7.b_2;
import app.response2.ApiResponse;

public class ItemsResponse extends ApiResponse {

    @b_2("data")
    private List<NamedOption> data;

    public List<NamedOption> getData() {
        return data;
    }
}
