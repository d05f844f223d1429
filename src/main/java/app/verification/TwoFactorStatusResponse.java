package app.verification;

import com.google.gson.annotations.SerializedName;

import app.response2.ApiResponse;

/**
 * The reply of auth/get_two_factor_authentication_settings: whether two-step verification is on,
 * whether its set-up reminder is due (-1 never asked, 1 due, 0 not due), and the phone and the
 * channel the codes go to.
 */
public class TwoFactorStatusResponse extends ApiResponse {
    @SerializedName("data")
    private Status data;

    public Status getData() {
        return data;
    }

    public static class Status {
        @SerializedName("is_2FA_active")
        private int active;
        @SerializedName("2FA_reminder")
        private int reminder;
        @SerializedName("phone_number")
        private String phoneNumber;
        @SerializedName("2FA_preference")
        private String preference;

        public int getActive() {
            return active;
        }

        public int getReminder() {
            return reminder;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPreference() {
            return preference;
        }
    }
}
