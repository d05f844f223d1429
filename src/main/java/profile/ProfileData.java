/*
 * Gson model of a whole profile. Scalar fields are strings, except the numeric picture flag.
 * Addresses, e-mails and phones come as lists of their own models, and each list is null when its
 * key is absent, so callers should check before iterating.
 */
package profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The profile of get_profile, with the keys that save_profile sends.
 */
public class ProfileData {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("biography")
    private String biography;

    @SerializedName("birthdate")
    private String birthdate;

    @SerializedName("web_site_url")
    private String webSiteUrl;

    @SerializedName("web_site_url_important")
    private String webSiteUrlImportant;

    @SerializedName("picture")
    private String picture;

    /**
     * This is a number, not a boolean, and it defaults to 0 if the key is missing.
     */
    @SerializedName("is_profile_picture")
    private long isProfilePicture;

    /**
     * Gson matches the key exactly, so the annotation keeps the spelling addresess while the Java
     * field is named addresses. Correcting the string would leave the list null.
     */
    @SerializedName("addresess")
    private List<Address> addresses;

    @SerializedName("emails")
    private List<EmailContact> emailEntities;

    @SerializedName("phones")
    private List<PhoneContact> phoneEntities;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getBiography() {
        return biography;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getWebSiteUrl() {
        return webSiteUrl;
    }

    public String getWebSiteUrlImportant() {
        return webSiteUrlImportant;
    }

    public String getPicture() {
        return picture;
    }

    public long getIsProfilePicture() {
        return isProfilePicture;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public List<EmailContact> getEmailEntities() {
        return emailEntities;
    }

    public List<PhoneContact> getPhoneEntities() {
        return phoneEntities;
    }
}
