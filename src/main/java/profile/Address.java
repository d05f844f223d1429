/*
 * Gson model of one postal address of a profile. The state comes both as display text and as a
 * numeric id.
 */
package profile;

import com.google.gson.annotations.SerializedName;

/**
 * One postal address of a profile (get_profile "addresess").
 */
public class Address {

    @SerializedName("address_one")
    private String addressOne;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    /**
     * Because stateId is a primitive long, a missing key reads as 0, not null.
     */
    @SerializedName("state_id")
    private long stateId;

    @SerializedName("zip_code")
    private String zipCode;

    public String getAddressOne() {
        return addressOne;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public long getStateId() {
        return stateId;
    }

    public String getZipCode() {
        return zipCode;
    }
}
