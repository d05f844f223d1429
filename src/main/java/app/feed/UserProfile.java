/*
 * Returns a user's profile on top of the base response: names, biography, birthdate, picture, web
 * site URLs, and lists of addresses, emails and phones. The list element types are static nested
 * classes with public fields, and PhoneEntity and EmailEntity print as their number or address.
 * The fields carry an m prefix that the accessors drop, and mAddresess is reached through
 * getAddresses and setAddresses.
 */
package app.feed;

import java.util.List;

public class UserProfile extends BaseResponse {
    private List<ProfileAddress> mAddresess;
    private String mBiography;
    private String mBirthdate;
    private List<EmailEntity> mEmailEntities;
    private String mFirstName;
    /**
     * A long rather than a boolean; nothing here limits its range, so code reading it as a flag
     * must decide how values other than 0 and 1 count.
     */
    private long mIsProfilePicture;
    private String mLastName;
    private List<PhoneEntity> mPhoneEntities;
    private String mPicture;
    private String mWebSiteUrl;
    private String mWebSiteUrlImportant;

    public void setWebSiteUrl(String webSiteUrl) {
        mWebSiteUrl = webSiteUrl;
    }

    public void setWebSiteUrlImportant(String webSiteUrlImportant) {
        mWebSiteUrlImportant = webSiteUrlImportant;
    }

    public List<ProfileAddress> getAddresses() {
        return mAddresess;
    }

    public String getBiography() {
        return mBiography;
    }

    public String getBirthdate() {
        return mBirthdate;
    }

    public List<EmailEntity> getEmailEntities() {
        return mEmailEntities;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public long getIsProfilePicture() {
        return mIsProfilePicture;
    }

    public String getLastName() {
        return mLastName;
    }

    public List<PhoneEntity> getPhoneEntities() {
        return mPhoneEntities;
    }

    public String getPicture() {
        return mPicture;
    }

    public String getWebSiteUrl() {
        return mWebSiteUrl;
    }

    public String getWebSiteUrlImportant() {
        return mWebSiteUrlImportant;
    }

    public void setAddresses(List<ProfileAddress> addresses) {
        mAddresess = addresses;
    }

    public void setBiography(String biography) {
        mBiography = biography;
    }

    public void setBirthdate(String birthdate) {
        mBirthdate = birthdate;
    }

    public void setEmailEntities(List<EmailEntity> emailEntities) {
        mEmailEntities = emailEntities;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public void setIsProfilePicture(long isProfilePicture) {
        mIsProfilePicture = isProfilePicture;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public void setPhoneEntities(List<PhoneEntity> phoneEntities) {
        mPhoneEntities = phoneEntities;
    }

    public void setPicture(String picture) {
        mPicture = picture;
    }

    public static class PhoneEntity {
        public String number;

        @Override
        public String toString() {
            // Returns number as it is, so an unset number makes toString return null, and string
            // concatenation then shows the text null, unlike NamedOption, which turns a missing
            // name into an empty string.
            return number;
        }

    }

    public static class EmailEntity {
        public String address;

        @Override
        public String toString() {
            // As with PhoneEntity, an unset address makes toString return null.
            return address;
        }

    }

    public static class ProfileAddress {
        public String city;
        public String country;
        /**
         * A long here but an int in AddressBook.AddressEntry; as a number it loses leading zeros,
         * so a code entered as 02134 reads back as 2134.
         */
        public long postalCode;
        public String state;
        public String street;

    }

}
