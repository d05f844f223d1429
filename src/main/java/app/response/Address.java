/*
 * Gson model of one address record. Each field is filled from the JSON key in its SerializedName
 * annotation and exposed through a read-only getter, with no setters or validation. Every value,
 * including ids and the zip code, is kept as a string. A key missing from the JSON leaves its
 * field null.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("contact_name")
    private String contactName;
    @SerializedName("address")
    private String address;
    @SerializedName("zip_code")
    private String zipCode;
    @SerializedName("city")
    private String city;
    @SerializedName("state_id")
    private String stateId;
    @SerializedName("state")
    private String state;
    @SerializedName("country_id")
    private String countryId;
    @SerializedName("country")
    private String country;
    @SerializedName("phone_number")
    private String phoneNumber;
    /**
     * Kept apart from stateId and state; each getter returns its value exactly as received.
     */
    @SerializedName("non_us_state")
    private String nonUsState;
    @SerializedName("email")
    private String email;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getEmail() {
        return email;
    }

    public String getNonUsState() {
        return nonUsState;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getState() {
        return state;
    }

    public String getStateId() {
        return stateId;
    }

    public String getZipCode() {
        return zipCode;
    }
}
