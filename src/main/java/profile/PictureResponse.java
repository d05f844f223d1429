package profile;

import com.google.gson.annotations.SerializedName;

import app.response2.ApiResponse;

/**
 * Reply of delete_profile_picture and update_profile_picture: the picture now shown.
 */
public class PictureResponse extends ApiResponse {

    @SerializedName("picture")
    private String picture;

    public String getPicture() {
        return picture;
    }
}
