/*
 * Holds a token, a verification sid, a nested UserProfile, two-factor settings, a phone number and
 * an email flag, each private field tagged with a string key and exposed only by a getter; no
 * constructor or setter here assigns them.
 */
package app.model.response;

public class LoginData {

  @k7.b_2("token")
  private String token;

  @k7.b_2("verification_sid")
  private String verificationSid;

  @k7.b_2("profile")
  private UserProfile profile;


  @k7.b_2("is_2FA_active")
  private boolean twoFactorActive;


    @k7.b_2("2FA_preference")
    private String twoFaPreference;

   @k7.b_2("phone_number")
    private String phoneNumber;

  public String getTwoFaPreference() {
      return twoFaPreference;
  }

  public String getPhoneNumber() {
      return phoneNumber;
  }

  /**
   * Returns an int rather than a boolean, unlike isTwoFactorActive, so callers compare the number
   * instead of testing it directly.
   */
  public int getEmailVerified() {
    return emailVerified;
  }

  @k7.b_2("is_email_verified")
    private int emailVerified;

  public boolean isTwoFactorActive() {
    return twoFactorActive;
  }

  public UserProfile getProfile() {
    return profile;
  }

  public String getToken() {
    return token;
  }

  public String getVerificationSid() {
    return verificationSid;
  }
}
