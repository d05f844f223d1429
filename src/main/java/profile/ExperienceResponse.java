package profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.response2.ApiResponse;

/**
 * Reply of get_experience: the user's work experiences in data.
 */
public class ExperienceResponse extends ApiResponse {

    @SerializedName("data")
    private List<Experience> data;

    public List<Experience> getData() {
        return data;
    }
}
