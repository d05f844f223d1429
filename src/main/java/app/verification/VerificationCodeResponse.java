package app.verification;

import com.google.gson.annotations.SerializedName;

import app.response2.ApiResponse;

/**
 * The reply of a request that sends a two-step verification code: the id of the code that was
 * sent.
 */
public class VerificationCodeResponse extends ApiResponse {
    @SerializedName("data")
    private Code data;

    public Code getData() {
        return data;
    }

    public static class Code {
        @SerializedName("verification_sid")
        private String verificationSid;

        public String getVerificationSid() {
            return verificationSid;
        }
    }
}
