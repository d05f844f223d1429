package profile;

import com.google.gson.annotations.SerializedName;

import app.response2.ApiResponse;

/**
 * Reply of get_profile: the signed-in user's whole profile in data.
 */
public class ProfileResponse extends ApiResponse {

    @SerializedName("data")
    private ProfileData data;

    public ProfileData getData() {
        return data;
    }
}
