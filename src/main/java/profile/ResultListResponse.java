package profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.response2.ApiResponse;

/**
 * Reply of a lookup (filter_company_experience): the matching rows in data.
 */
public class ResultListResponse extends ApiResponse {

    @SerializedName("data")
    private List<ReferenceItem> data;

    public List<ReferenceItem> getData() {
        return data;
    }
}
