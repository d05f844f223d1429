/*
 * Holds a person's contact reply: the error flag and message inherited from BasicResponse, plus a
 * data block whose name, title, score, e-mails and phones are read back through getters.
 */
package app.model.contact;

import java.util.List;

import app.model.base.BasicResponse;

/** A person's contact reply: name, title, score (as text), e-mails and phones. */
public class ContactResponse extends BasicResponse {
    /**
     * No code here assigns this field, so it is null unless the reply fills it, and callers must
     * check getData before reading the person.
     */
    @k7.b_2("data")
    private PersonData data;

    public PersonData getData() {
        return data;
    }

    public static class PersonData {
        @k7.b_2("name")
        private String name;
        @k7.b_2("title")
        private String title;
        @k7.b_2("score")
        private String score;
        @k7.b_2("emails")
        private List<EmailData> emails;
        @k7.b_2("phones")
        private List<PhoneData> phones;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getScore() {
            return score;
        }

        /**
         * The e-mail and phone lists are returned as the same objects this reply holds, so a
         * caller that changes them changes the reply.
         */
        public List<EmailData> getEmails() {
            return emails;
        }

        public List<PhoneData> getPhones() {
            return phones;
        }
    }

    public static class EmailData {
        @k7.b_2("email")
        private String email;
        /**
         * The int field named label is filled from the "id" entry, as in PhoneData, so getLabel
         * returns that number.
         */
        @k7.b_2("id")
        private int label;

        public String getEmail() {
            return email;
        }

        public int getLabel() {
            return label;
        }
    }

    public static class PhoneData {
        @k7.b_2("id")
        private int label;
        @k7.b_2("number")
        private String number;

        public int getLabel() {
            return label;
        }

        public String getNumber() {
            return number;
        }
    }
}
