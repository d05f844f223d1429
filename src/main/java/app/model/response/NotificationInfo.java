/*
 * Read-only holder for a user's names, username, picture filename, notification count and two int
 * flags, each private field tagged with a string key and returned by its own getter; no code in
 * this class writes the fields.
 */
package app.model.response;

public class NotificationInfo {


  @k7.b_2("first_name")
  private String firstName;

  @k7.b_2("last_name")
  private String lastName;

  @k7.b_2("picture_filename")
  private String pictureFilename;

  @k7.b_2("notification_count")
  private int notificationCount;

  /**
   * Kept as an int rather than a boolean, as allowAdminClients is, so callers compare numeric
   * values.
   */
  @k7.b_2("show_mobile_notification_popup")
  private int showMobileNotificationPopup;

  @k7.b_2("allow_admin_clients")
  private int allowAdminClients;

  @k7.b_2("username")
  private String username;

  public String getUsername() {
    return username;
  }

  public int getAllowAdminClients() {
    return allowAdminClients;
  }

  public int getShowMobileNotificationPopup() {
    return showMobileNotificationPopup;
  }

  public int getNotificationCount() {
    return notificationCount;
  }

  public String getPictureFilename() {
    return pictureFilename;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }
}
