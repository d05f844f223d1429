/*
 * Maps a user list reply whose "data" array becomes User entries, each with a numeric id, a job
 * title, a name and a picture file name.
 */
package app.company2;

import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class UserPage extends ApiResponse {

    @SerializedName("data")
    private List<User> users;

    public List<User> getUsers() {
        return users;
    }

    public class User {

        @SerializedName("id")
        private long id;
        @SerializedName("job_title")
        private String jobTitle;
        @SerializedName("name")
        private String name;
        /**
         * Held exactly as sent; nothing here turns it into a path or address.
         */
        @SerializedName("picture_filename")
        private String pictureFilename;

        public String getName() {
            return name;
        }

        public String getPictureFilename() {
            return pictureFilename;
        }

    }
}
