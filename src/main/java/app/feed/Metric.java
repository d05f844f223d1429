/*
 * Row of name fields, userName, profilePicture, and int total, count and rank.
 */
package app.feed;

public class Metric {

    public String firstName;

    public String userName;

    public String lastName;
    public String profilePicture;
    public int total;
    public int count;
    public int rank;
}
