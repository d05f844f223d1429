package profile;

import com.google.gson.annotations.SerializedName;

/**
 * One e-mail address of a profile.
 */
public class EmailContact {

    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }
}
