/*
 * Read-only profile record with ids, names, two picture fields, a marketplace value and several
 * flags, each private field tagged with a string key; nothing here assigns them, so unset fields
 * read as null, 0 or false.
 */
package app.model.response;

public class UserProfile {
  @k7.b_2("user_id")
  private String userId;

  @k7.b_2("username")
  private String username;

  /**
   * A long, while userId is a String, so the two identifiers cannot be swapped without conversion.
   */
  @k7.b_2("person_id")
  private long personId;

  @k7.b_2("first_name")
  private String firstName;

  public int getAllowAdminClients() {
    return allowAdminClients;
  }

  @k7.b_2("is_email_verified")
  private int emailVerified;

  public int getEmailVerified() {
    return emailVerified;
  }

  public String getUserId() {
    return userId;
  }

  public String getUsername() {
    return username;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  /**
   * Reads profile_picture, a field separate from pictureFilename, which is tagged
   * picture_filename.
   */
  public String getProfilePicture() {
    return profilePicture;
  }

  public int getMarketPlace() {
    return marketPlace;
  }

  public boolean isFreeUser() {
    return freeUser;
  }

  @k7.b_2("picture_filename")
  private String pictureFilename;

  @k7.b_2("last_name")
  private String lastName;

  @k7.b_2("market_place")
  private int marketPlace;

  @k7.b_2("allow_admin_clients")
  private int allowAdminClients;

  @k7.b_2("isFreeUser")
  private boolean freeUser;

  @k7.b_2("client_name")
  private String clientName;

  @k7.b_2("profile_picture")
  private String profilePicture;

}
