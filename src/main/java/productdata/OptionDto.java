/*
 * Gson model of one vendor address. It is read from the snake_case keys named in each
 * SerializedName. Every field is a String, including the id and the zip code, so values such as
 * leading zeros come through as sent. It has no setters and no logic.
 */
package productdata;

import com.google.gson.annotations.SerializedName;

/**
 * One address of a vendor (domestic_shipments/vendor_details).
 */
public class OptionDto {
    @SerializedName("id")
    private String id;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("address_type")
    private String addressType;
    @SerializedName("address_line1")
    private String addressLine1;
    /**
     * The second line is optional in form: when the key is absent Gson leaves it null, so display
     * code must not concatenate it blindly.
     */
    @SerializedName("address_line2")
    private String addressLine2;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("zip_code")
    private String zipCode;
    @SerializedName("country")
    private String country;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;

    public String getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCountry() {
        return country;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
