package profile;

import com.google.gson.annotations.SerializedName;

/**
 * One phone number of a profile.
 */
public class PhoneContact {

    @SerializedName("phone_number")
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
