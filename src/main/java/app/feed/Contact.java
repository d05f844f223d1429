/*
 * Wraps one Person, with that person's email and phone lists, in a BaseResponse reply. setData and
 * setPerson write the same field and getPerson reads it, so whichever setter ran last decides the
 * result. Email, Person and Phone are inner, non-static classes, so creating one needs an
 * enclosing Contact, as in contact.new Person().
 */
package app.feed;

import java.io.Serializable;
import java.util.List;

public class Contact extends BaseResponse {

    private Person data;

    public Contact() {
    }

    public Person getPerson() {
        return data;
    }

    /**
     * Writes the same field as setPerson.
     */
    public void setData(Person data) {
        this.data = data;
    }

    public void setPerson(Person data) {
        this.data = data;
    }

    /**
     * id is a primitive int, so it reads 0 until setId or setLabel runs; those two write the same
     * field, and the later call wins.
     */
    public class Email implements Serializable {

        private String email;
        private int id;

        public Email() {
        }

        public String getEmail() {
            return email;
        }

        public int getId() {
            return id;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(int id) {
            this.id = id;
        }

        /** id under the name the detail mapper writes it by. */
        public void setLabel(int id) {
            this.id = id;
        }
    }

    public class Person implements Serializable {

        /**
         * emails and phones start null, so callers must check before iterating.
         */
        private List<Email> emails = null;
        private String firstName;
        private String lastName;
        /**
         * A primitive double starting at 0.0, so an unset reminder reads the same as a real zero;
         * setNextReminder and setScore both write it.
         */
        private double nextReminder;
        private List<Phone> phones = null;

        public Person() {
        }

        public List<Email> getEmails() {
            return emails;
        }

        public String getFirstName() {
            return firstName;
        }

        public double getNextReminder() {
            return nextReminder;
        }

        public List<Phone> getPhones() {
            return phones;
        }

        public void setEmails(List<Email> emails) {
            this.emails = emails;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setNextReminder(double nextReminder) {
            this.nextReminder = nextReminder;
        }

        public void setPhones(List<Phone> phones) {
            this.phones = phones;
        }

        /** firstName, lastName and nextReminder under the names the detail mapper writes them by. */
        public void setName(String firstName) {
            this.firstName = firstName;
        }

        public void setTitle(String lastName) {
            this.lastName = lastName;
        }

        public void setScore(double nextReminder) {
            this.nextReminder = nextReminder;
        }
    }

    /**
     * setId and setLabel, and setPhoneNumber and setNumber, each write one field, so the last call
     * of a pair decides the stored value.
     */
    public class Phone implements Serializable {

        private int id;
        private String phoneNumber;

        public Phone() {
        }

        public int getId() {
            return id;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        /** id and phoneNumber under the names the detail mapper writes them by. */
        public void setLabel(int id) {
            this.id = id;
        }

        public void setNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }
}
