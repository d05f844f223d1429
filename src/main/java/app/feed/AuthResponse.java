/*
 * Carries an authentication result on top of BaseResponse: user id and name, a token, verification
 * flags, a phone number, and a verification message and sid. Each setter stores its value as
 * given, with no checks or conversion.
 */
package app.feed;

public class AuthResponse extends BaseResponse {
    private String authToken;
    private String faPreference;
    /**
     * Written through setIs2FAActive; this boolean is false until that setter runs.
     */
    private boolean is2FAActive;
    /**
     * Held as an int rather than a boolean; setIsEmailVerified stores whatever number it is given,
     * and it reads 0 until then.
     */
    private int isEmailVerified;
    private String phoneNumber;
    private String userId;
    private String userName;

    private String verificationMessage;
    private String verificationSid;



    public String getFaPreference() {
        return faPreference;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }



    public String getVerificationMessage() {
        return this.verificationMessage;
    }


    public String getVerificationSid() {
        return this.verificationSid;
    }

    public void setAuthToken(String str) {
        this.authToken = str;
    }

    public void setFaPreference(String str) {
        this.faPreference = str;
    }

    public void setIs2FAActive(boolean z) {
        this.is2FAActive = z;
    }

    public void setIsEmailVerified(int i) {
        this.isEmailVerified = i;
    }

    public void setPhoneNumber(String str) {
        this.phoneNumber = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public void setUserName(String str) {
        this.userName = str;
    }

    public void setVerificationMessage(String str) {
        this.verificationMessage = str;
    }


    public void setVerificationSid(String str) {
        this.verificationSid = str;
    }
}
