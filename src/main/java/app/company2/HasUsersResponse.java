/*
 * Maps a reply whose "data" object carries one has_users boolean, which reads as false when the
 * key is absent.
 */
package app.company2;

import app.response2.ApiResponse;
import com.google.gson.annotations.SerializedName;

public class HasUsersResponse extends ApiResponse {

    @SerializedName("data")
    private UsersFlag data;

    public UsersFlag getData() {
        return data;
    }

    public class UsersFlag {

        @SerializedName("has_users")
        private boolean hasUsers;

        public boolean getHasUsers() {
            return hasUsers;
        }
    }
}
