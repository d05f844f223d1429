/*
 * Holds a profile payload: ProfileResponse adds a data field to ApiResponse. The nested Profile
 * carries names, a reminder string and lists of EmailAddress and PhoneNumber entries. Every field
 * carries a b_2 annotation with a snake_case key, and each getter returns the stored reference as
 * is, with no copy or default.
 */
package app.profile;

import app.response2.ApiResponse;

import java.util.List;

import k7.b_2;

public class ProfileResponse extends ApiResponse {

    @b_2("data")
    private Profile data;

    public Profile getData() {
        return data;
    }

    /**
     * Profile, EmailAddress and PhoneNumber are inner classes, not static ones, so an instance can
     * only be made through an enclosing ProfileResponse.
     */
    public class Profile {

        @b_2("last_name")
        private String lastName;

        @b_2("first_name")
        private String firstName;

        @b_2("emails")
        private List<EmailAddress> emails;

        @b_2("phones")
        private List<PhoneNumber> phones;

        /**
         * Kept as a raw String; nothing here parses or validates it.
         */
        @b_2("next_reminder")
        private String nextReminder;


        public List<EmailAddress> getEmails() {
            return emails;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getNextReminder() {
            return nextReminder;
        }

        public List<PhoneNumber> getPhones() {
            return phones;
        }
    }

    public class EmailAddress {

        @b_2("email")
        private String email;

        @b_2("id")
        private int id;

        public String getEmail() {
            return email;
        }

        public int getId() {
            return id;
        }
    }

    public class PhoneNumber {

        @b_2("id")
        private int id;

        @b_2("phone_number")
        private String phoneNumber;

        public int getId() {
            return id;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
